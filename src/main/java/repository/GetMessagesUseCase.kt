package repository

import domain.MessagesRepository

/** Holds the messages repository for the view models that load and send messages. */
class GetMessagesUseCase(val repository: MessagesRepository)
