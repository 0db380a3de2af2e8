/*
 * Runs the arguments, joined by spaces, as one shell command in the client's working directory,
 * echoing each output line.
 */
package cc.drx

package ng {

import scala.concurrent.ExecutionContext.Implicits.global

object Run {
  def nailMain(ctx: com.martiansoftware.nailgun.NGContext) {
    val args = ctx.getArgs
    val wd   = File(ctx.getWorkingDirectory).canon
    val cmd  = args.mkString(" ")
    
    for (lines <- Shell(cmd, wd).lines; line <- lines) {
      ctx.out.println(line)
    }
  }
}
}
