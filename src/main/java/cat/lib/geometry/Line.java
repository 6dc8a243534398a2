package cat.lib.geometry;

/**
 * Segment between two points.
 */
public class Line
{
	/**
	 * Line keeps the points it is given, so moving one of them later moves the segment too.
	 */
	private Point from;
	private Point to;

	public Line(Point from, Point to)
	{
		this.from = from;
		this.to = to;
	}

	public Line(double x1, double y1, double x2, double y2)
	{
		this(new Point(x1, y1), new Point(x2, y2));
	}

	/**
	 * The point where the two segments meet, or null where they don't or are parallel.
	 */
	public Point lineIntersection(Line other)
	{
		Point res = null;
		// Each direction is divided by its largest coordinate, so that a segment reaching
		// Double.MAX_VALUE, such as Polygon's ray, doesn't overflow the cross products.
		double scale1 = Math.max(Math.abs(to.x - from.x), Math.abs(to.y - from.y));
		double scale2 = Math.max(Math.abs(other.to.x - other.from.x), Math.abs(other.to.y - other.from.y));
		// A zero-length segment has a scale of 0, so its direction is NaN, every test below fails
		// and the result is null.
		double dx1 = (to.x - from.x) / scale1;
		double dy1 = (to.y - from.y) / scale1;
		double dx2 = (other.to.x - other.from.x) / scale2;
		double dy2 = (other.to.y - other.from.y) / scale2;
		double startX = other.from.x - from.x;
		double startY = other.from.y - from.y;
		double denominator = dx1 * dy2 - dy1 * dx2;
		// Distances along each segment; parallel segments give infinity or NaN and fail the test.
		double along1 = (startX * dy2 - startY * dx2) / denominator;
		double along2 = (startX * dy1 - startY * dx1) / denominator;

		// Distances are in units of the scaled direction, so a segment ends at its scale: from
		// (0,0) to (4,0) gives scale 4, dx 1, and along runs from 0 to 4.
		if (along1 >= 0 && along1 <= scale1 && along2 >= 0 && along2 <= scale2)
		{
			res = new Point(from.x + dx1 * along1, from.y + dy1 * along1);
		}
		return res;
	}
}
