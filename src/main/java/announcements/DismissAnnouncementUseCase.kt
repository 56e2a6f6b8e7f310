package announcements

/** Marks an announcement dismissed through its repository. */
class DismissAnnouncementUseCase(val repository: AnnouncementsRepository)
