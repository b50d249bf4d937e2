package chinese.movie.duck.screen.main.library

import androidx.fragment.app.Fragment

class LibraryFragment : Fragment()
