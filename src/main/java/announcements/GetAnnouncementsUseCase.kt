package announcements

/** Reads and refreshes the announcements through its repository. */
class GetAnnouncementsUseCase(val repository: AnnouncementsRepository)
