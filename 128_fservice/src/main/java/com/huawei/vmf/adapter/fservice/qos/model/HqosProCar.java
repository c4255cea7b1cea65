/*
 * Holds one car entry of an HQoS profile as a QoS managed object. It carries the owning profile
 * name, a type and a direction, the cir, pir, cbs and pbs values, an adjust value, and for each of
 * the green, yellow and red bands an action, a service class and a colour, plus a colour-aware
 * flag. Identity is the triple profileName, carType and direction, added on top of the parent's
 * equality. The rate and band fields can therefore change without changing equals or hashCode. The
 * nested holder classes give names to the integer codes that the Integer fields carry.
 */
package com.huawei.vmf.adapter.fservice.qos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class HqosProCar extends VmfMO {
	private static final long serialVersionUID = 6169539864326949931L;

	/**
	 * Each string constant is spelled exactly like the field it names, so renaming a field means
	 * renaming the constant's value as well.
	 */
	public static final String PROFILE_NAME = "profileName";

	public static final String CAR_TYPE = "carType";

	public static final String DIRECTION = "direction";

	public static final String CIR = "cir";

	public static final String PIR = "pir";

	public static final String CBS = "cbs";

	public static final String PBS = "pbs";

	public static final String ADJUST_VALUE = "adjustValue";

	public static final String GREEN_ACTION = "greenAction";

	public static final String GREEN_SERVICE_CLASS = "greenServiceClass";

	public static final String GREEN_COLOR = "greenColor";

	public static final String YELLOW_ACTION = "yellowAction";

	public static final String YELLOW_SERVICE_CLASS = "yellowServiceClass";

	public static final String YELLOW_COLOR = "yellowColor";

	public static final String RED_ACTION = "redAction";

	public static final String RED_SERVICE_CLASS = "redServiceClass";

	public static final String RED_COLOR = "redColor";

	public static final String COLOR_AWARE = "colorAware";

	/**
	 * Tags the object with the QoS feature, the same constant the profile, apply and queue models
	 * return.
	 */
	public FeatureName getFeatureName() {
		return FeatureName.QOS;
	}

	/**
	 * hqosProfile名称
	 */
	private String profileName;

	/**
	 * cartype
	 */
	private Integer carType;

	/**
	 * direction
	 */
	private Integer direction; // inbound(0),outbound(1),all(2)

	/**
	 * cir
	 */
	private Long cir;

	/**
	 * pir
	 */
	private Long pir;

	/**
	 * cbs
	 */
	private Long cbs;

	/**
	 * pbs
	 */
	private Long pbs;

	/**
	 * adjustValue
	 */
	private Integer adjustValue;

	/**
	 * greenAction
	 */
	private Integer greenAction; // pass(0),discard(1)

	/**
	 * greenServiceClass
	 */
	private Integer greenServiceClass; // be(0),af1(1),af2(2),af3(3),af4(4),ef(5),cs6(6),cs7(7),not-config(8)

	/**
	 * greenColor
	 */
	private Integer greenColor; // green(0),yellow(1),red(2)

	/**
	 * yellowAction
	 */
	private Integer yellowAction; // pass(0),discard(1)

	/**
	 * yellowServiceClass
	 */
	private Integer yellowServiceClass; // be(0),af1(1),af2(2),af3(3),af4(4),ef(5),cs6(6),cs7(7),not-config(8)

	/**
	 * yellowColor
	 */
	private Integer yellowColor; // green(0),yellow(1),red(2)

	/**
	 * redAction
	 */
	private Integer redAction; // pass(0),discard(1)

	/**
	 * redServiceClass
	 */
	private Integer redServiceClass; // be(0),af1(1),af2(2),af3(3),af4(4),ef(5),cs6(6),cs7(7),not-config(8)

	/**
	 * redColor
	 */
	private Integer redColor; // green(0),yellow(1),red(2)

	/**
	 * colorAware
	 */
	private Boolean colorAware;

	/**
	 * Starts from the parent's hash and folds in profileName, carType and direction with the
	 * multiply-by-31 step, counting null as 0, which keeps it in line with equals. Example: parent
	 * hash h, profileName null, carType 0 and direction 1 give 31h, then 961h, then 29791h + 1,
	 * all in wrapping int arithmetic.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((profileName == null) ? 0 : profileName.hashCode());
		result = prime * result + ((carType == null) ? 0 : carType.hashCode());
		result = prime * result + ((direction == null) ? 0 : direction.hashCode());
		return result;
	}

	/**
	 * Returns true only when the parent's equals accepts the pair, the runtime classes match
	 * exactly, and the three identity fields match under Objects.equals, where two nulls count as
	 * equal. The rate, burst, adjust, band and colorAware fields are never compared.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// The obj argument reaches the getClass() call below only after the parent's equals has
		// accepted it.
		if (!super.equals(obj)) {
			return false;
		}
		// An exact class comparison is used instead of instanceof, so a subclass instance is never
		// equal to a plain HqosProCar, which keeps equals symmetric.
		if (getClass() != obj.getClass()) {
			return false;
		}
		HqosProCar other = (HqosProCar) obj;
		return Objects.equals(this.profileName, other.profileName) && Objects.equals(this.carType, other.carType)
				&& Objects.equals(this.direction, other.direction);
	}

	/**
	 * The getters and setters pass stored references straight through, with no range check or
	 * default, so any field that was never set reads back as null.
	 */
	public String getProfileName() {
		return this.profileName;
	}

	public Integer getCarType() {
		return this.carType;
	}

	public Integer getDirection() {
		return this.direction;
	}

	public Long getCir() {
		return this.cir;
	}

	public Long getPir() {
		return this.pir;
	}

	public Long getCbs() {
		return this.cbs;
	}

	public Long getPbs() {
		return this.pbs;
	}

	public Integer getAdjustValue() {
		return this.adjustValue;
	}

	public Integer getGreenAction() {
		return this.greenAction;
	}

	public Integer getGreenServiceClass() {
		return this.greenServiceClass;
	}

	public Integer getGreenColor() {
		return this.greenColor;
	}

	public Integer getYellowAction() {
		return this.yellowAction;
	}

	public Integer getYellowServiceClass() {
		return this.yellowServiceClass;
	}

	public Integer getYellowColor() {
		return this.yellowColor;
	}

	public Integer getRedAction() {
		return this.redAction;
	}

	public Integer getRedServiceClass() {
		return this.redServiceClass;
	}

	public Integer getRedColor() {
		return this.redColor;
	}

	public Boolean getColorAware() {
		return this.colorAware;
	}

	/**
	 * Changing profileName, carType or direction changes hashCode, so do not call these three
	 * setters while the object is a key in a hash-based map or set.
	 */
	public void setProfileName(String profileName) {
		this.profileName = profileName;
	}

	public void setCarType(Integer carType) {
		this.carType = carType;
	}

	public void setDirection(Integer direction) {
		this.direction = direction;
	}

	/**
	 * The cir, pir, cbs and pbs values are stored as given, and nothing here relates one to
	 * another.
	 */
	public void setCir(Long cir) {
		this.cir = cir;
	}

	public void setPir(Long pir) {
		this.pir = pir;
	}

	public void setCbs(Long cbs) {
		this.cbs = cbs;
	}

	public void setPbs(Long pbs) {
		this.pbs = pbs;
	}

	public void setAdjustValue(Integer adjustValue) {
		this.adjustValue = adjustValue;
	}

	public void setGreenAction(Integer greenAction) {
		this.greenAction = greenAction;
	}

	public void setGreenServiceClass(Integer greenServiceClass) {
		this.greenServiceClass = greenServiceClass;
	}

	public void setGreenColor(Integer greenColor) {
		this.greenColor = greenColor;
	}

	public void setYellowAction(Integer yellowAction) {
		this.yellowAction = yellowAction;
	}

	public void setYellowServiceClass(Integer yellowServiceClass) {
		this.yellowServiceClass = yellowServiceClass;
	}

	public void setYellowColor(Integer yellowColor) {
		this.yellowColor = yellowColor;
	}

	public void setRedAction(Integer redAction) {
		this.redAction = redAction;
	}

	public void setRedServiceClass(Integer redServiceClass) {
		this.redServiceClass = redServiceClass;
	}

	public void setRedColor(Integer redColor) {
		this.redColor = redColor;
	}

	public void setColorAware(Boolean colorAware) {
		this.colorAware = colorAware;
	}

	/**
	 * Named Integer codes for carType. Like the fields, these are boxed Integers, so compare them
	 * with equals() rather than ==.
	 */
	public static final class CAR_TYPE_ENUM {

		private static final long serialVersionUID = 1L;

		public static final Integer CAR = 0;

		public static final Integer BROADCAST = 1;

		public static final Integer MULTICAST = 2;

		public static final Integer UNKNOW_MULTICAST = 2;

		public static final Integer UNKNOW_UNICAST = 3;
	}

	/**
	 * Direction codes for this entry. Besides the two one-way values, this set includes ALL, which
	 * the apply object's DIRECTION_ENUM does not have.
	 */
	public static final class DIRECTION_ENUM {

		private static final long serialVersionUID = 1L;

		public static final Integer INBOUND = 0;

		public static final Integer OUTBOUND = 1;

		public static final Integer ALL = 2;
	}

	/**
	 * Action codes for greenAction. The yellow and red action holders below use the same two
	 * values.
	 */
	public static final class GREEN_ACTION_ENUM {

		private static final long serialVersionUID = 1L;

		public static final Integer PASS = 0;

		public static final Integer DISCARD = 1;
	}

	/**
	 * Codes 0 to 7 name service classes and 8 is NOT_CONFIG. The yellow and red service-class
	 * holders repeat this exact set.
	 */
	public static final class GREEN_SERVICE_CLASS_ENUM {

		private static final long serialVersionUID = 1L;

		public static final Integer BE = 0;

		public static final Integer AF1 = 1;

		public static final Integer AF2 = 2;

		public static final Integer AF3 = 3;

		public static final Integer AF4 = 4;

		public static final Integer EF = 5;

		public static final Integer CS6 = 6;

		public static final Integer CS7 = 7;

		public static final Integer NOT_CONFIG = 8;
	}

	/**
	 * Colour codes for greenColor. The yellow and red colour holders reuse the same three values.
	 */
	public static final class GREEN_COLOR_ENUM {

		private static final long serialVersionUID = 1L;

		public static final Integer GREEN = 0;

		public static final Integer YELLOW = 1;

		public static final Integer RED = 2;
	}

	/**
	 * Action codes for yellowAction, with the same values as the green set.
	 */
	public static final class YELLOW_ACTION_ENUM {

		private static final long serialVersionUID = 1L;

		public static final Integer PASS = 0;

		public static final Integer DISCARD = 1;
	}

	/**
	 * Service-class codes for yellowServiceClass, matching the green set value for value.
	 */
	public static final class YELLOW_SERVICE_CLASS_ENUM {

		private static final long serialVersionUID = 1L;

		public static final Integer BE = 0;

		public static final Integer AF1 = 1;

		public static final Integer AF2 = 2;

		public static final Integer AF3 = 3;

		public static final Integer AF4 = 4;

		public static final Integer EF = 5;

		public static final Integer CS6 = 6;

		public static final Integer CS7 = 7;

		public static final Integer NOT_CONFIG = 8;
	}

	/**
	 * Colour codes for yellowColor.
	 */
	public static final class YELLOW_COLOR_ENUM {

		private static final long serialVersionUID = 1L;

		public static final Integer GREEN = 0;

		public static final Integer YELLOW = 1;

		public static final Integer RED = 2;
	}

	/**
	 * Action codes for redAction.
	 */
	public static final class RED_ACTION_ENUM {

		private static final long serialVersionUID = 1L;

		public static final Integer PASS = 0;

		public static final Integer DISCARD = 1;
	}

	/**
	 * Service-class codes for redServiceClass, again 0 to 8 with 8 as NOT_CONFIG.
	 */
	public static final class RED_SERVICE_CLASS_ENUM {

		private static final long serialVersionUID = 1L;

		public static final Integer BE = 0;

		public static final Integer AF1 = 1;

		public static final Integer AF2 = 2;

		public static final Integer AF3 = 3;

		public static final Integer AF4 = 4;

		public static final Integer EF = 5;

		public static final Integer CS6 = 6;

		public static final Integer CS7 = 7;

		public static final Integer NOT_CONFIG = 8;
	}

	/**
	 * Colour codes for redColor. Together these close out the three per-band holder groups.
	 */
	public static final class RED_COLOR_ENUM {

		private static final long serialVersionUID = 1L;

		public static final Integer GREEN = 0;

		public static final Integer YELLOW = 1;

		public static final Integer RED = 2;
	}
}
