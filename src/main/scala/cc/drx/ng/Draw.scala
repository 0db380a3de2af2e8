/*
 * Given exactly one argument, resolves it under the client's canonical working directory and
 * passes that path to KsonDraw; otherwise does nothing.
 */
package cc.drx

package ng {

object Draw {
  def nailMain(ctx: com.martiansoftware.nailgun.NGContext) {
    val args = ctx.getArgs
    if (args.size == 1) {
      val wd        = File(ctx.getWorkingDirectory).canon
      val drawFile  = wd / args(0)
      p5.KsonDraw.main(Array(drawFile.path))
    }
  }
}
}
