/*
 * Nailgun server class under this package, adding nothing to NGServer.
 */
package cc.drx

package ng {

class Server extends com.martiansoftware.nailgun.NGServer
}
