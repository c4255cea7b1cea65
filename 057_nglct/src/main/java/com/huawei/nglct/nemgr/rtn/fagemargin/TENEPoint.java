/*
 * Holds a mutable point with two double coordinates, compared by value, and starting at the origin
 * unless values are given. compareTo orders points by x and then by y using Double.compare. equals
 * and hashCode work on the raw bit patterns from Double.doubleToLongBits, so all three treat the
 * same points as identical. The fade margin bean reads a point's y as an MSE value and treats the
 * point (0,0) specially.
 */
package com.huawei.nglct.nemgr.rtn.fagemargin;

public class TENEPoint implements Comparable{
		private double coordinate_x = 0;

		private double coordinate_y = 0;

		public  TENEPoint(double x, double y)
		{
		this.coordinate_x=x;
		this.coordinate_y=y;
		}

		/**
		 * The no-argument form yields the origin (0,0), the point the fade margin calculation
		 * checks for when it decides whether delta MSE is zero.
		 */
		public TENEPoint(){

			this.coordinate_x=0.0;
			this.coordinate_y=0.0;
		}


		public String toString(){
			final StringBuilder builder = new StringBuilder();
			final String retString = "TENEPoint [coordinate_x=";
			builder.append(retString);
			builder.append(coordinate_x);
			builder.append(", coordinate_y=");
			builder.append(coordinate_y);
			builder.append("]");
			return builder.toString();
		}

		public double getCoordinate_x() {
			return coordinate_x;
		}

		public void setCoordinate_x(double coordinate_x) {
			this.coordinate_x = coordinate_x;
		}

		public double getCoordinate_y() {
			return coordinate_y;
		}
		
		public void setCoordinate_y(double coordinate_y) {
			this.coordinate_y = coordinate_y;
		}

		/**
		 * Orders by x, then by y for equal x, and returns 0 only for points that are equal.
		 */
		public int compareTo(Object arg0) {
	      // An argument that is not a TENEPoint, including null, always gets -1, so this point
	      // sorts before it.
	      if (!(arg0 instanceof TENEPoint)) {
				return -1;
			} else {
				TENEPoint point = (TENEPoint) arg0;
				int flag=Double.compare(this.coordinate_x, point.getCoordinate_x());
				// Equal x falls back to y, matching equals bit-for-bit.
				if(flag!=0){
					return flag;
				}
				return Double.compare(this.coordinate_y, point.getCoordinate_y());
			}
		}
		
		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			long temp;
			// Bit patterns are compared, so 0.0 and -0.0 hash differently and are not equal, which
			// matches how Double.compare orders them.
			temp = Double.doubleToLongBits(coordinate_x);
			result = prime * result + (int) (temp ^ (temp >>> 32));
			temp = Double.doubleToLongBits(coordinate_y);
			result = prime * result + (int) (temp ^ (temp >>> 32));
			return result;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			TENEPoint other = (TENEPoint) obj;
			if (Double.doubleToLongBits(coordinate_x) != Double
					.doubleToLongBits(other.coordinate_x))
				return false;
			if (Double.doubleToLongBits(coordinate_y) != Double
					.doubleToLongBits(other.coordinate_y))
				return false;
			return true;
		}
	}
