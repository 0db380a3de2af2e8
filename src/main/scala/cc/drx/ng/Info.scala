/*
 * Prints the client's arguments, canonical working directory and system classpath, timing the
 * whole run.
 */
package cc.drx

package ng {

object Info {
  def nailMain(ctx: com.martiansoftware.nailgun.NGContext) {
    Timer("nail exec time") {
      val args = ctx.getArgs
      println("args:" + args.mkString(" "))
      println("cwd:" + File(ctx.getWorkingDirectory).canon)
      println("system classpath:\n" + Classpath.system.nice)
    }
  }
}
}
