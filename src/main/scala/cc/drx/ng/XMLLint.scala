package cc.drx.ng
import scala.xml._
import cc.drx._

// reads an XML document from stdin and prints it pretty-formatted to stdout
object XMLLint extends App {
  val xml = Input(System.in).cat
  val xmlParsed: Elem = XML.loadString(xml)

  /**
   * Wraps output at 160 columns and indents each nesting level two spaces.
   */
  val pretty = new PrettyPrinter(160,2)
  println(pretty.format(xmlParsed))
}
