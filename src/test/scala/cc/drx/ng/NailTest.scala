/*
 * Tests each nail by running the external ng-nailgun client against a Server started once in the
 * companion object, then checking the client's captured output. The companion points user.home at
 * a fresh temp directory, starts the server on its own thread and polls port 2113 until it accepts
 * a connection, so no test runs before the server is listening. Each nail call clears the shared
 * buffer, pipes its input to the client in the temp directory and returns the collected lines.
 */
package cc.drx.ng

import java.nio.file.Files
import org.junit.{AfterClass, Test}
import org.junit.Assert._
import scala.sys.process._

object NailTest {
  val dir = Files.createTempDirectory("ng").toRealPath()
  // This is set before the Server is built, so anything resolved from user.home is the temp
  // directory that write() fills.
  System.setProperty("user.home", dir.toString)
  val server = new Server
  new Thread(server).start()
  while (util.Try(new java.net.Socket("localhost", 2113).close()).isFailure) Thread.sleep(50)
  @AfterClass def stop = server.shutdown(false)
}

class NailTest {
  import NailTest._
  val out = new StringBuffer
  /**
   * One function logs both stdout and stderr, so the Error lines in prop are captured too.
   */
  val log = ProcessLogger(out append _ + "\n")
  /**
   * Splits on single spaces and runs with no shell, in the temp directory.
   */
  def ng(cmd: String) = Process(("ng-nailgun cc.drx.ng." + cmd).split(" "), dir.toFile)
  def nail(cmd: String, in: String = "") = {
    out.setLength(0)
    // The exit code from ! is dropped, and only the output is checked.
    ng(cmd) #< new java.io.ByteArrayInputStream(in.getBytes) ! log
    out.toString
  }
  def write(name: String, text: String) = Files.writeString(dir.resolve(name), text)
  @Test def boot = assertTrue(nail("Boot --launcher-version").startsWith("sbt launcher version"))
  @Test def cat = assertEquals("a\nb\n", nail("Cat", "a\nb\n"))
  @Test def draw = {
    write("d.kson", "b: 2\na: 1\n")
    assertEquals("a: 1\nb: 2\n", nail("Draw d.kson"))
  }
  @Test def info = assertTrue(nail("Info a b").matches(s"(?s)args:a b\ncwd:$dir\nsystem classpath:\n.*nail exec time: .*"))
  @Test def prop = {
    write(".bt", "a.b: 1\n")
    assertEquals("Error: command line arguments requires a key.\n1\nError: key could not be found\n", nail("Prop") + nail("Prop a b") + nail("Prop b"))
    write(".bt", "a.b: 2\n")
    // After .bt is rewritten, Prop a b still prints 1 until Prop clear, which prints nothing, so
    // the values are cached.
    assertEquals("1\n2\n", nail("Prop a b") + nail("Prop clear") + nail("Prop a b"))
  }
  @Test def run = assertEquals(s"$dir\nb\n", nail("Run pwd; echo b"))
  @Test def watch = {
    val p = ng("Watch . '*.txt' cat $file").run(log)
    // The one-second waits let the watcher register first, and then let it react. b.log does not
    // match the glob, so skip must never appear.
    Thread.sleep(1000)
    write("b.log", "skip")
    write("a.txt", "hi")
    Thread.sleep(1000)
    p.destroy()
    assertTrue(out.toString.matches("(?s)(?!.*skip).*hi.*"))
    assertTrue(nail("Watch . cat").startsWith("usage: Watch"))
  }
  @Test def xmlLint = assertEquals("<a>\n  <b>x</b>\n  <b>y</b>\n</a>\n", nail("XMLLint", "<a><b>x</b><b>y</b></a>"))
}
