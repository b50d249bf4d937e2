package movie.api

// Base of the repositories; they reach their APIs through ApiFactory.
open class BaseRepository
