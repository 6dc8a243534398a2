/*
 * Checks Polygon.pointInPolygon against shapes whose answers are plain to see: a square, an
 * L-shaped concave polygon, a null point and a polygon of one point. Each test builds its polygon
 * from points listed in order around the shape and asserts which sample points fall inside.
 */
package cat.lib.geometry;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PolygonTest
{
	@Test
	public void pointsInsideAndOutsideASquare()
	{
		Polygon square = new Polygon(new Point[] { new Point(0, 0), new Point(4, 0), new Point(4, 4), new Point(0, 4) });
		assertTrue(square.pointInPolygon(new Point(1, 1.5)));
		assertFalse(square.pointInPolygon(new Point(5, 1.5)));
		// The same height as the inside point, but left of the square.
		assertFalse(square.pointInPolygon(new Point(-1, 1.5)));
	}

	@Test
	public void theNotchOfAConcavePolygonIsOutside()
	{
		// An L: the square from (0,0) to (4,4) less its top right quarter.
		Polygon l = new Polygon(new Point[] { new Point(0, 0), new Point(4, 0), new Point(4, 2), new Point(2, 2),
				new Point(2, 4), new Point(0, 4) });
		assertTrue(l.pointInPolygon(new Point(1, 3.5)));
		assertTrue(l.pointInPolygon(new Point(3, 1.5)));
		// (3, 3.5) lies in the removed top right quarter, where x and y both run from 2 to 4, so
		// it lies outside even though it is within the L's bounding square.
		assertFalse(l.pointInPolygon(new Point(3, 3.5)));
	}

	@Test
	public void noPointOrTooFewPointsGiveFalse()
	{
		assertFalse(new Polygon(new Point[] { new Point(0, 0), new Point(4, 0), new Point(0, 4) }).pointInPolygon(null));
		// A single point bounds no area, so even that same point is outside.
		assertFalse(new Polygon(new Point[] { new Point(1, 1) }).pointInPolygon(new Point(1, 1)));
	}
}
