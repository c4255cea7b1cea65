package com.huawei.nglct.nemgr.rtn.fagemargin;

/**
 * Point in the plane; equality and hash use both coordinates bit-for-bit, so 0.0 and -0.0 differ
 * and NaN equals NaN.
 */
public class TENEPoint implements Comparable{
		private double coordinate_x = 0;

		private double coordinate_y = 0;

		public  TENEPoint(double x, double y)
		{
		this.coordinate_x=x;
		this.coordinate_y=y;
		}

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
		 * Orders by x only and never returns 0, so two points with equal x each compare greater
		 * than the other; y is ignored.
		 */
		public int compareTo(Object arg0) {
	      // Any non-point argument sorts before this point.
	      if (!(arg0 instanceof TENEPoint)) {
				return -1;
			} else {
				TENEPoint point = (TENEPoint) arg0;
				double flag=this.coordinate_x-point.getCoordinate_x();
				// Equal x counts as greater, which is why no tie result is ever produced.
				if(flag>=0){
					return 1;
				}
				return -1;
			}
		}
		
		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			long temp;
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
