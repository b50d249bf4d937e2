package chinese.movie.duck.screen.main.rank

import androidx.fragment.app.Fragment

class RankFragment : Fragment()
