/*
 * Checks map object queries for configuration 6000 in two ways: through a logged-in session's
 * graphics interface, and directly against the engine connection pool. The helper request builds
 * the same query for every object code, with one square boundary carrying the given side flags.
 * The helper byId turns the answer into a sorted map, so the set of ids can be compared as one
 * string. The pool test loads the native library from target itself, so it needs that library to
 * be built there first.
 */
package inet.server;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import inet.idl.IGraphics;
import inet.idl.TCodeBoundary;
import inet.idl.TFlaggedBoundary;
import inet.idl.TResultObject;
import inet.server.geom.GiMapServersFacade;
import inet.server.gigraphics.GIConnection;
import inet.server.gigraphics.GIMapConfig;
import inet.server.gigraphics.GIPool;
import inet.server.gigraphics.GISettings;

import java.io.File;
import java.rmi.registry.LocateRegistry;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/** Map objects of a c_flags = 1 configuration: the server's GiMapServer farm and the engine stand-in. */
class MapEngineTest {

	@Test
	void objectsByBoundaryComeFromTheEngineFile() throws Exception {
		IGraphics graphics = TestServer.get().login("admin", "admin").getGraphics();
		// With flag 0 the whole 0..100 square is searched and all five objects come back, ordered
		// by id.
		Map<String, TResultObject> all = byId(graphics.getObjectsByBoundary(6000, request((byte) 0)));
		assertEquals("[a1, a2, i1, l1, p1]", all.keySet().toString());
		TResultObject area = all.get("a1");
		assertEquals("Działka", area.name);
		// The expected geometry length is written as 4 plus five 16-byte parts, 84 bytes in total.
		assertArrayEquals(new Object[] {6004, 3, 20.0, 20.0, 40.0, 40.0, 4 + 5 * 16},
				new Object[] {area.codeId, area.type, area.xMin, area.yMin, area.xMax, area.yMax, area.geometry.length});
		TResultObject point = all.get("p1");
		assertArrayEquals(new Object[] {"Słup", 6001, 1, 10.0, 10.0, 10.0, 10.0},
				new Object[] {point.name, point.codeId, point.type, point.xMin, point.yMin, point.xMax, point.yMax});
		assertEquals(5, all.get("i1").type);
		assertEquals(2, all.get("l1").type);
		// S/N/W/E flags: the line crossing the east side and the area crossing the west side stay out
		assertEquals("[a1, i1, p1]", byId(graphics.getObjectsByBoundary(6000, request((byte) 15))).keySet().toString());
		// every child server of the two configurations is bound in the facade's registry (8699 is the facade's own)
		assertEquals("[8699, 8700, 8701, 8702, 8703, 8704, 8705, 8706, 8707]", new TreeSet<String>(Arrays.asList(
				LocateRegistry.getRegistry("127.0.0.1", GiMapServersFacade.portRMI).list())).toString());
	}

	@Test
	void aMissingObjectsFileKeepsAnsweringEmpty() throws Exception {
		IGraphics graphics = TestServer.get().login("admin", "admin").getGraphics();
		// each engine error prints a stack trace in a child: with its output unread the call would hang
		assertTimeoutPreemptively(Duration.ofSeconds(120), () -> {
			// The query repeats a hundred times, so many engine errors pile up in the child inside
			// the time limit.
			for (int i = 0; i < 100; i++)
				assertEquals(0, graphics.getObjectsByBoundary(6001, request((byte) 0)).length);
		});
	}

	@Test
	void theEngineConnectionIsWaitedForWhileBusyAndOpenedForItsOwnConfig() throws Exception {
		// mapLibraryName adds the platform's prefix and suffix, for example libinetimp.so on Linux
		// or inetimp.dll on Windows.
		System.load(new File("target", System.mapLibraryName("inetimp")).getAbsolutePath());
		GIPool pool = GIPool.getInstance(new GISettings(new File("").getAbsolutePath(), "inetimp"));
		GIMapConfig config = new GIMapConfig("6000", "src/test/resources/engine-6000.txt");
		GIConnection first = pool.acquire(config);
		// The second acquire runs on another thread because it is expected to block while the
		// first connection is held.
		CompletableFuture<GIConnection> second = CompletableFuture.supplyAsync(() -> pool.acquire(config));
		Thread.sleep(500);
		// After half a second the second acquire must still be waiting.
		assertFalse(second.isDone());
		pool.release(first);
		// After the release, the waiting thread is handed the very same connection object.
		assertSame(first, second.get(10, TimeUnit.SECONDS));
		pool.release(first);
		// A different configuration id with the same file must get its own connection, whose map
		// config equals the one requested.
		GIMapConfig other = new GIMapConfig("6002", "src/test/resources/engine-6000.txt");
		assertEquals(other, pool.acquire(other).getMapConfig());
	}

	private static TCodeBoundary[] request(byte flag) {
		int[][] codes = {{6001, 1}, {6002, 5}, {6003, 2}, {6004, 3}};
		// Each code becomes one request with its type byte, the 0,0,100,100 boundary, the given
		// flag and an empty string array.
		return Arrays.stream(codes).map(c -> new TCodeBoundary(c[0], (byte) c[1],
				new TFlaggedBoundary[] {new TFlaggedBoundary(0, 0, 100, 100, flag)}, new String[0])).toArray(TCodeBoundary[]::new);
	}

	private static Map<String, TResultObject> byId(TResultObject[] objects) {
		// The TreeMap sorts the ids; if two objects share an id, the later one replaces the
		// earlier.
		Map<String, TResultObject> result = new TreeMap<String, TResultObject>();
		for (TResultObject object : objects)
			result.put(object.id, object);
		return result;
	}
}
