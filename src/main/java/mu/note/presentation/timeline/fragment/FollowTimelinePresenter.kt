package mu.note.presentation.timeline.fragment

interface FollowTimelinePresenter
