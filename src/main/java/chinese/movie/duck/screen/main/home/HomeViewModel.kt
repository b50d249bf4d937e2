package chinese.movie.duck.screen.main.home

import com.movie.base.base.BaseViewModel

class HomeViewModel : BaseViewModel()
