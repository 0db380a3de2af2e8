// Stand-in for the cc.drx members that the nails call.
package cc.drx

import java.nio.file._
import StandardWatchEventKinds._
import scala.jdk.CollectionConverters._

case class File(path: String) {
  def file = new java.io.File(path)
  def canon = File(file.getCanonicalPath)
  def /(child: String) = File(path + "/" + child)
  def name = file.getName
  def orElse(that: File) = if (file.exists) this else that
  override def toString = path
  def watch(f: File => Unit) = {
    val w = FileSystems.getDefault.newWatchService
    file.toPath.register(w, ENTRY_CREATE, ENTRY_MODIFY)
    val t = new Thread(() => while (true) {
      val k = w.take
      for (e <- k.pollEvents.asScala) f(this / e.context.toString)
      k.reset
    })
    t.setDaemon(true)
    t.start()
  }
}
object File { def home = File(sys.props("user.home")) }

case class Input(in: java.io.InputStream) {
  def lines = io.Source.fromInputStream(in).getLines()
  def cat = new String(in.readAllBytes)
}

object Timer {
  def apply[A](msg: String)(block: => A) = {
    val t = System.currentTimeMillis
    try block finally println(s"$msg: ${System.currentTimeMillis - t} ms")
  }
}

object Classpath {
  object system { def nice = sys.props("java.class.path").replace(java.io.File.pathSeparatorChar, '\n') }
}

object Prop {
  private val cache = collection.concurrent.TrieMap[File, Map[String, String]]()
  def load(file: File) = {
    val p = new java.util.Properties
    if (file.file.exists) util.Using.resource(new java.io.FileReader(file.file))(p.load)
    p.asScala.toMap
  }
  def of(file: File) = cache.getOrElseUpdate(file, load(file))
  def clear() = cache.clear()
}

case class Shell(cmd: String, wd: File) {
  def lines = Some(sys.process.Process(Seq("sh", "-c", cmd), wd.file).lazyLines_!)
}

case class Glob(pattern: String) {
  def matches(name: String) = FileSystems.getDefault.getPathMatcher("glob:" + pattern).matches(Paths.get(name))
}

package p5 {
  object KsonDraw {
    def main(args: Array[String]) = for ((k, v) <- Prop.load(File(args(0))).toSeq.sorted) println(s"$k: $v")
  }
}
