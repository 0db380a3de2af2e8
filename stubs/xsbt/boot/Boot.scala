// Hands on to the sbt-launch jar's launcher.
package xsbt.boot

object Boot {
  def main(args: Array[String]): Unit = {
    val (in, out, err) = (System.in, System.out, System.err)
    val jar = ClassLoader.getSystemResource("sbt/sbt.boot.properties").getPath.split("!")(0)
    val loader = new java.net.URLClassLoader(Array(new java.net.URL(jar)), ClassLoader.getPlatformClassLoader)
    try loader.loadClass("xsbt.boot.Boot").getMethod("main", classOf[Array[String]]).invoke(null, args)
    catch { case e: java.lang.reflect.InvocationTargetException => throw e.getCause }
    finally { System.setIn(in); System.setOut(out); System.setErr(err) }
  }
}
