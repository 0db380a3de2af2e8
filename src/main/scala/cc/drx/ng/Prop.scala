/*
 * Joins the arguments with dots into a key and prints its value from the home settings file; the
 * key clear clears the store instead.
 */
package cc.drx

package ng {

object Prop {
  /**
   * Tries .bt.kson in the home directory first, else .bt.
   */
  lazy val defaultFile = (File.home / ".bt.kson").canon.orElse((File.home / ".bt").canon)

  def nailMain(ctx: com.martiansoftware.nailgun.NGContext) {
    val args = ctx.getArgs
      
    // For example, arguments a b c give key a.b.c, and no arguments give the empty key.
    val key = args.mkString(".")
    key match {
      case ""      => println("Error: command line arguments requires a key.")
      case "clear" => cc.drx.Prop.clear()
      case _       => println(cc.drx.Prop.of(defaultFile).getOrElse(key, "Error: key could not be found"))
    }
  }
}
}
