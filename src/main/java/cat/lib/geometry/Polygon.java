/*
 * Holds a vertex array and derives from it a closed ring of edges, one per vertex, with the last
 * edge joining back to the first. It tests whether a point lies inside by counting how many edges
 * a horizontal ray from the point crosses. The constructor and setPoints both go through
 * generateLines, so points and lines always change together.
 */
package cat.lib.geometry;

public class Polygon
{
	private Line[] lines = null;
	private Point[] points = null;

	public Polygon(Point[] points)
	{
		generateLines(points);
	}

	private void generateLines(Point[] points)
	{
		// The array is stored as given, so later changes to the caller's array, or dispose nulling
		// its entries, also affect the caller.
		this.points = points;
		if (points != null && points.length > 1)
		{
			// n points give n edges; for example, A, B, C give AB, BC and the closing edge CA.
			lines = new Line[points.length];
			for (int cont1 = 1; cont1 < points.length; cont1++)
			{
				lines[cont1 - 1] = new Line(points[cont1 - 1], points[cont1]);
			}
			lines[points.length - 1] = new Line(points[points.length - 1], points[0]);
		}
		else
		{
			// Fewer than two points leave no edges, so pointInPolygon then returns false for every
			// point.
			lines = null;
		}
	}

	public void setPoints(Point[] points)
	{
		generateLines(points);
	}

	public Point[] getPoints()
	{
		return this.points;
	}

	public Line[] getLines()
	{
		return this.lines;
	}

	public boolean pointInPolygon(Point point)
	{
		int interseccions = 0;
		if (point != null && lines != null)
		{
			Line polygonLine;
			// The ray runs right from the point to Double.MAX_VALUE; an odd number of edge
			// crossings means the point is inside.
			Line ray = new Line(point.x, point.y, Double.MAX_VALUE, point.y);
			for (int cont3 = 0; cont3 < lines.length; cont3++)
			{
				polygonLine = lines[cont3];
				if (polygonLine.lineIntersection(ray) != null)
				{
					interseccions++;
				}
			}
		}
		return interseccions % 2 == 1;
	}

	public void dispose()
	{
		if (lines != null)
		{
			for (int cont1 = 0; cont1 < lines.length; cont1++)
			{
				lines[cont1] = null;
			}
		}
		if (points != null)
		{
			for (int cont1 = 0; cont1 < points.length; cont1++)
			{
				points[cont1] = null;
			}
		}
	}

}
