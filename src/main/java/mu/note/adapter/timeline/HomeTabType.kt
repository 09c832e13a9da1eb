/*
 * Home tab modes: two for a logged-in user, one for a guest.
 */
package mu.note.adapter.timeline

enum class HomeTabType {
    // ログイン時
    TIMELINE_ALL,
    TIMELINE_FOLLOW_ONLY,
    // ゲストユーザ時
    GUEST,
}
