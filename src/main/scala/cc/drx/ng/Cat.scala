/*
 * Echoes each line of the client's standard input back to its output.
 */
package cc.drx

// bin/bt-ng-out cc.drx.ng.Cat project/build.properties

package ng {

object Cat {
  def nailMain(ctx: com.martiansoftware.nailgun.NGContext) {
    for (line <- Input(ctx.in).lines) {
      ctx.out.println(line)
    }
  }
}
}
