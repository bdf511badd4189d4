// Stand-in for the maker's gim.stream library (not available): stream of packed map object records.
package gim.stream;

/**
 * Stream into which InetGeometrySource packs whole object records one after another.
 */
public class PackedOutputStream extends BaseOutputStream {
}
