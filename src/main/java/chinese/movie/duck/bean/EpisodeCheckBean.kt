/*
 * Holds an episode name with a checked flag, starting empty and false.
 */
package chinese.movie.duck.bean

class EpisodeCheckBean {
  var check = false
  var name: String = ""
}
