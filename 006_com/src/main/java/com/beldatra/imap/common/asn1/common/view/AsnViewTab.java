package com.beldatra.imap.common.asn1.common.view;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * <p>
 * class for table ViewTab.<br>
 * </p>
 */

@NiClass
public class AsnViewTab extends BaseFStruct {
	/** view id ***/
	public BigInteger iViewID;
	/** parent view id ***/
	public BigInteger iParentViewID;
	/** view name ***/
	public byte[] strLabel;
	/** view type ***/
	public BigInteger iViewType;
	/** dynamic view or static view ***/
	public AsnViewTabInt iCreateMode = new AsnViewTabInt();
	/** process id ***/
	public BigInteger iProcID;

	/**
	 * Has no comment, unlike its neighbours; it sits next to the topo tree refer id field.
	 */
	public byte[] strSubMapID;
	/** topo tree refer id ***/
	public byte[] strTopoTreeSubMapID;
	/** asn view mode ***/
	public AsnViewTabInt1 iDisplayMode = new AsnViewTabInt1();

	/**
	 * Required field that comes before the optional fields tagged 0 to 4.
	 */
	public BigInteger iBaseViewID;
	/** view description ***/
	public byte[] strComment;
	/** subfiltertree id ***/
	@Optional(0)
	public BigInteger iFilterTree;
	/** user id ***/
	@Optional(1)
	public BigInteger iOwnerID;
	/** is fix ***/
	@Optional(2)
	public BigInteger iIsFix;
	/** dm process id ***/
	@Optional(3)
	public BigInteger iDmProc;
	/** is main view ***/
	@Optional(4)
	public BigInteger iIsMainView;
	
	/**
	 * The two wrapper fields start with null values until set.
	 */
	public AsnViewTab() {
	}


	public AsnViewTab(AsnViewTab that) {
		this.copy(that);
	}

}
