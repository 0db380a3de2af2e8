/*
 * Watches a path and, for each reported file whose name matches the glob, runs a shell command
 * with $file replaced by that file's path, timing it and echoing its output. The nail then blocks
 * forever so the watch stays active.
 */
package cc.drx

package ng {

import scala.concurrent.ExecutionContext.Implicits.global

object Watch {
  def nailMain(ctx: com.martiansoftware.nailgun.NGContext) {
    val args = ctx.getArgs
    if (args.size > 2) {
      val wd        = File(ctx.getWorkingDirectory).canon
      // file to watch
      val watchFile = wd / args(0)
      // Drops the first and last character, so "*.scala" becomes *.scala.
      val glob      = Glob(args(1).drop(1).dropRight(1))
      val cmd       = args.drop(2).mkString(" ")
      ctx.out.println(s"wd: ${wd} watch:${watchFile} glob:${glob} cmd:${cmd}")
      
      watchFile.watch( f => {
        if (glob.matches(f.name)) {
          val cmdInterpolated = cmd.replaceAllLiterally("$file",f.path)
          Timer(s"Shell run: ${cmdInterpolated}") {
            for (lines <- Shell(cmdInterpolated, wd).lines; line <- lines) {
              ctx.out.println(line)
            }          
          }
        }
      })
      
      // Never returns; the watch callback keeps writing to this client.
      while(true) {
        Thread.sleep(1000)
      }
    } else {
      ctx.out.println("usage: Watch <dir> <glob> <cmd list arguments>")
    }
  }
}
}
