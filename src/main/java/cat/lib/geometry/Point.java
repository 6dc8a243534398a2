/*
 * A mutable pair of public double coordinates, x and y.
 */
package cat.lib.geometry;

public class Point
{
	public double x;
	public double y;

	public Point(double x, double y)
	{
		this.x = x;
		this.y = y;
	}
}
