/*
 * Adds no members and only supplies the view-model type the fragment's base class needs.
 */
package chinese.movie.duck.screen.search.hot

import com.movie.base.base.BaseViewModel

class HotSearchCategoryViewModel : BaseViewModel()
