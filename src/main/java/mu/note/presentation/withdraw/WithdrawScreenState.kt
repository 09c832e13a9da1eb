package mu.note.presentation.withdraw

import mu.note.model.magazine.MagazineMenuType

/**
 * Sealed, so every screen the withdraw flow can show is listed here and an exhaustive when needs
 * no else branch. MagazineList and CustomTab compare by value, so different types or urls are
 * different states.
 */
sealed interface WithdrawScreenState {

    /**
     * 비표시
     */
    data object None : WithdrawScreenState

    /**
     * 판매 확인하기
     */
    data object SalesConfirmation : WithdrawScreenState

    /**
     * 멤버십 리스트
     */
    data object MembershipList : WithdrawScreenState

    /**
     * 매거진 리스트
     */
    data class MagazineList(val type : MagazineMenuType) : WithdrawScreenState

    /**
     * 노트ID 변경
     */
    data object NoteIdChange : WithdrawScreenState

    /**
     * 이메일 변경
     */
    data object EmailChange : WithdrawScreenState

    /**
     * 이메일 변경시 비밀번호 재설정 요청
     */
    data object EmailChangeRequiresPassword : WithdrawScreenState

    /**
     * 탈퇴완료창
     */
    data object Complete : WithdrawScreenState

    /**
     * Custom Tab
     */
    data class CustomTab(val url: String) : WithdrawScreenState

    /**
     * 닫기
     */
    data object Close : WithdrawScreenState

    /**
     * 비밀번호 변경
     */
    data object PasswordChange : WithdrawScreenState

    /**
     * 비밀번호 설정 필요
     */
    data object PasswordSettings : WithdrawScreenState
}
