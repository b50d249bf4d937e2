/*
 * A view model with no state or calls of its own.
 */
package chinese.movie.duck.screen.play.line.episode

import com.movie.base.base.BaseViewModel

class EpisodeDownloadViewModel : BaseViewModel()
