/*
 * Nailgun entry that passes the client's arguments unchanged to the sbt launcher's main.
 */
package cc.drx

package ng {

object Boot {
  def nailMain(ctx: com.martiansoftware.nailgun.NGContext) {
    xsbt.boot.Boot.main(ctx.getArgs)
  }
}
}
