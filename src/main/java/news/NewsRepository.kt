/*
 * Lets this package name app.repository.NewsRepository as NewsRepository.
 */
package news

typealias NewsRepository = app.repository.NewsRepository
