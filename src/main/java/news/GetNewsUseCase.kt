package news

/** Loads the news cards through its repository. */
class GetNewsUseCase(val repository: NewsRepository)
