/*
 * Fills a response with the available pgtype and level codes and the ODUflex service types, using
 * literal tables built inside the methods. executeTask reads the shelf ID from the request and
 * passes it to GetAvailPGtypeandLevel, which appends eleven pgtype entries, each paired with a
 * list of supported level codes. It then calls GetAvailSvcTypeAndRate, which clears the ODUflex
 * list and adds one entry per row of the initSvcRate table. Last, it zeroes canMsSncp and marks
 * the result successful. Every list and table is built fresh on each call, so nothing these
 * methods produce is carried over between requests.
 */
package com.huawei.nglct.nemgr.otn.flayer.exc;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnGetWDMEXCAvailLevelReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnGetWDMEXCAvailLevelRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnODUflexSvcType;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnODUflexSvcTypeList;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnWDMPgtypeandLevel;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnWDMPgtypeandLevelList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnIntList;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handler typed on the WDM EXC available-level request and response; all of its work happens in
 * executeTask and the helpers that executeTask calls.
 */
public class TEV8GetExcPGTypeAndLevelServiceHandler
        extends TEAbstractTaskHandler<AsnGetWDMEXCAvailLevelReq, AsnGetWDMEXCAvailLevelRsp> {

    /**
     * Codes 1 to 7 are consecutive from OTNPM through OTNTCM6, and OTNVALID (255) lies outside
     * that range; the same values 1 to 7 appear as the level codes for pgtype 0x10008 below.
     */
    public static final int OTNPM = 1;
    
    public static final int OTNTCM1 = 2;

    public static final int OTNTCM2 = 3;

    public static final int OTNTCM3 = 4;

    public static final int OTNTCM4 = 5;

    public static final int OTNTCM5 = 6;

    public static final int OTNTCM6 = 7;

    public static final int OTNVALID = 255;
    public static final int TE_FUNC_CFG_NGWDM_MSSNCP = 8553;
    /**
     * These are bit flags: EXC_CANFLAG_TS_RATE is 0x01 | 0x02 = 0x03. The canModify values 0x01
     * and 0x03 written by GetAvailSvcTypeAndRate equal EXC_CANFLAG_TIMESLOT and
     * EXC_CANFLAG_TS_RATE, although the switch uses literals rather than these names.
     */
    public static final int EXC_CANFLAG_ALLNOT = 0x00;
    public static final int EXC_CANFLAG_TIMESLOT = 0x01;
    public static final int EXC_CANFLAG_SVCRATE = 0x02;
    public static final int EXC_CANFLAG_TS_RATE = (EXC_CANFLAG_TIMESLOT | EXC_CANFLAG_SVCRATE);
    /**
     * Service type codes use the high byte for a family and the low byte for a member. For
     * example, the STM codes run 0x0301 to 0x0305 and the OC codes run 0x0401 to 0x0405. 0xFFFF
     * falls outside every family. The declaration order is not the numeric order, so look codes up
     * by value.
     */
    public static final int ANY_SERVTYPE_10GE_LAN = 0x0102;
    public static final int ANY_SERVTYPE_FE = 0x0104;
    public static final int ANY_SERVTYPE_STM1 = 0x0301;
    public static final int ANY_SERVTYPE_STM4 = 0x0302;
    public static final int ANY_SERVTYPE_STM16 = 0x0303;
    public static final int ANY_SERVTYPE_STM64 = 0x0304;
    public static final int ANY_SERVTYPE_STM256 = 0x0305;
    public static final int ANY_SERVTYPE_OC3 = 0x0401;
    public static final int ANY_SERVTYPE_OC12 = 0x0402;
    public static final int ANY_SERVTYPE_OC48 = 0x0403;
    public static final int ANY_SERVTYPE_OC192 = 0x0404;
    public static final int ANY_SERVTYPE_OC768 = 0x0405;
    public static final int ANY_SERVTYPE_FC50 = 0x0501;
    public static final int ANY_SERVTYPE_FC100 = 0x0502;
    public static final int ANY_SERVTYPE_FC200 = 0x0503;
    public static final int ANY_SERVTYPE_DVBASI = 0x0801;
    /**
     * Same value (0x0504) as ODUFLEX_FC400, so the two names cannot be told apart by value.
     */
    public static final int ANY_SERVTYPE_FC400 = 0x0504;
    public static final int ANY_SERVTYPE_FC1000 = 0x0505;
    public static final int ANY_SERVTYPE_FICON = 0x0601;
    public static final int ANY_SERVTYPE_FICONEXPRESS = 0x0602;
    public static final int ANY_SERVTYPE_HDSDI = 0x0701;
    public static final int ANY_SERVTYPE_SDI = 0x0802;
    public static final int ANY_SERVTYPE_ESCON = 0x0901;
    public static final int ANY_SERVTYPE_FDDI = 0x0A01;
    public static final int ANY_SERVTYPE_ISC_1G = 0x0B03;
    public static final int ANY_SERVTYPE_ISC_2G = 0x0B04;
    public static final int ANY_SERVTYPE_FICON4G = 0x0603;
    public static final int ANY_SERVTYPE_ETR = 0x0B01;
    public static final int ANY_SERVTYPE_CLO = 0x0B02;
    public static final int ANY_SERVTYPE_CPRI1 = 0x0D01;
    public static final int ANY_SERVTYPE_CPRI2 = 0x0D02;
    public static final int ANY_SERVTYPE_CPRI3 = 0x0D03;
    public static final int ANY_SERVTYPE_GE_GFP_T = 0x0105;
    public static final int ANY_SERVTYPE_GE_TTT_GMP = 0x0107;
    public static final int ANY_SERVTYPE_IBQDR = 0x0C03;
    public static final int ANY_SERVTYPE_CBR10G = 0x0E01;
    public static final int ANY_SERVTYPE_ANY = 0xFFFF;
   
    /**
     * ODUflex codes follow the same high-byte/low-byte layout as the service types; ODUFLEX_3GSDI
     * (0x0703) sits in the same 0x07 family as ANY_SERVTYPE_HDSDI (0x0701).
     */
    public static final int ODUFLEX_CUSTOME = 0xFF01;
    public static final int ODUFLEX_PACKET = 0x0F01;
    public static final int ODUFLEX_FC400 = 0x0504;
    public static final int ODUFLEX_FC800 = 0x0509;
    public static final int ODUFLEX_3GSDI = 0x0703;
    public static final int ODUFLEX_InfiniBand_2_5G = 0x0C01;
    public static final int ODUFLEX_CPRI4 = 0x0D04;

    /**
     * In the cross-connect level codes, the ODU levels run 0x0210 to 0x0214 with no gaps, then
     * ODUFLEX is 0x0216, skipping 0x0215; OTU1 (0x0201) and GE (0x0101) are in other families.
     */
    public static final int XCLEVEL_GE = 0x0101;
    public static final int XCLEVEL_ANY = 0xFFFF;
    public static final int XCLEVEL_ODU0 = 0x0210;
    public static final int XCLEVEL_ODU1 = 0x0211;
    public static final int XCLEVEL_ODU2 = 0x0212;
    public static final int XCLEVEL_ODU3 = 0x0213;
    public static final int XCLEVEL_ODU5G = 0x0214;
    public static final int XCLEVEL_ODUFLEX = 0x0216;
    public static final int XCLEVEL_OTU1 = 0x0201;

    /**
     * Static, so a single set is shared by every instance of this class and its subclasses rather
     * than held per handler.
     */
    protected static Set<String> usedPortFilter;

        /**
         * The command code goes straight to the base handler; this class stores nothing of its own
         * per instance.
         */
        public TEV8GetExcPGTypeAndLevelServiceHandler(int cmdcode) {
            super(cmdcode);
        }

       
        private static Logger logger = LoggerFactory.getLogger(TEV8GetExcPGTypeAndLevelServiceHandler.class);

        
        /**
         * Builds the whole response from the request's shelf ID and reports success. The int
         * return codes of both helpers are discarded, so the result does not depend on them.
         */
        @Override
        protected Result<?> executeTask(AsnGetWDMEXCAvailLevelReq req,
                AsnGetWDMEXCAvailLevelRsp rsp, Task task) {

            // BigInteger.intValue keeps only the low 32 bits, so a shelf ID of 2^32 + 5 becomes
            // neid 5 instead of raising an error.
            int neid = (int)req.shelfID.intValue();

            // Appends to rsp.pgtypeandlevelList without clearing it first, so any entries already
            // in the response stay in front of the eleven added here.
            this.GetAvailPGtypeandLevel(neid, rsp.pgtypeandlevelList);

            // Unlike the pgtype list, this list is cleared inside the helper, so its content is
            // exactly the rate table built by initSvcRate.
            this.GetAvailSvcTypeAndRate(neid, rsp.oduflexSvcTypeList);

            // Set to zero on every call, whatever the NE or shelf ID is.
            rsp.canMsSncp = BigInteger.ZERO;

            // Success and return code 0 are set unconditionally once both helpers return; an
            // exception thrown inside them would end the method before this point.
            rsp.result.isSuccess = true;
            rsp.result.retCode = BigInteger.valueOf(0);
            return Result.SUCESS();
        }
        /**
         * Returns a new list of the nine XCLEVEL codes in declaration order, starting with GE
         * (0x0101) and ending with OTU1 (0x0201). Because it builds a new list on each call, a
         * caller may change it without affecting other callers.
         */
        protected ArrayList<BigInteger> initXCLevels(){
            
            ArrayList<BigInteger> pgvec = new ArrayList<BigInteger>();
            pgvec.add(BigInteger.valueOf(XCLEVEL_GE));
            pgvec.add(BigInteger.valueOf(XCLEVEL_ANY));
            pgvec.add(BigInteger.valueOf(XCLEVEL_ODU0));
            pgvec.add(BigInteger.valueOf(XCLEVEL_ODU1));
            pgvec.add(BigInteger.valueOf(XCLEVEL_ODU2));
            pgvec.add(BigInteger.valueOf(XCLEVEL_ODU3));
            pgvec.add(BigInteger.valueOf(XCLEVEL_ODU5G));
            pgvec.add(BigInteger.valueOf(XCLEVEL_ODUFLEX));
            pgvec.add(BigInteger.valueOf(XCLEVEL_OTU1));
            return pgvec;
        }
        /**
         * Returns a new list of the seven ODUFLEX codes in declaration order, built on each call
         * like initXCLevels.
         */
        protected ArrayList<BigInteger> initOduflexTypes(){
            
            ArrayList<BigInteger> oduflexvec = new ArrayList<BigInteger>();
            oduflexvec.add(BigInteger.valueOf(ODUFLEX_CUSTOME));
            oduflexvec.add(BigInteger.valueOf(ODUFLEX_PACKET));
            oduflexvec.add(BigInteger.valueOf(ODUFLEX_FC400));
            oduflexvec.add(BigInteger.valueOf(ODUFLEX_FC800));
            oduflexvec.add(BigInteger.valueOf(ODUFLEX_3GSDI));
            oduflexvec.add(BigInteger.valueOf(ODUFLEX_InfiniBand_2_5G));
            oduflexvec.add(BigInteger.valueOf(ODUFLEX_CPRI4));
            return oduflexvec;
        }
        
        /**
         * Builds the 27-row ODUflex table that GetAvailSvcTypeAndRate copies row by row into the
         * response. Rows are not deduplicated: 0x8357 appears twice, and the rows for 0x88DA,
         * 0x88CE, 0x88CC and 0x88C5 each appear twice, so the response carries the repeats as
         * well.
         */
        protected ArrayList<ODUflexSvcTypeAndRate> initSvcRate(){
            
            ArrayList<ODUflexSvcTypeAndRate> mSvcTypeRateList = new ArrayList<ODUflexSvcTypeAndRate>();
            ODUflexSvcTypeAndRate svctyperate = null;
            svctyperate = new ODUflexSvcTypeAndRate();
            // First row: one timeslot at rate 1249245570, with canModify 0x01. It is one of only
            // two rows whose canModify is not 0x00, and the switch in GetAvailSvcTypeAndRate
            // matches this value.
            svctyperate.mSvcType = 0x83F1;
            svctyperate.mCanModify = 0x01;
            svctyperate.mTimeSlot = 1;
            // Rates are kept as decimal strings. Some, such as 103558298320, are larger than an
            // int can hold, and they are converted to bytes only when the response is filled.
            svctyperate.mSvcRate = "1249245570";
            mSvcTypeRateList.add(svctyperate);

            svctyperate = new ODUflexSvcTypeAndRate();
            svctyperate.mSvcType = 0x8311;
            svctyperate.mCanModify = 0x00;
            svctyperate.mTimeSlot = 4;
            svctyperate.mSvcRate = "4267857143";
            mSvcTypeRateList.add(svctyperate);

            svctyperate = new ODUflexSvcTypeAndRate();
            svctyperate.mSvcType = 0x8357;
            svctyperate.mCanModify = 0x00;
            svctyperate.mTimeSlot = 7;
            svctyperate.mSvcRate = "8535714286";
            mSvcTypeRateList.add(svctyperate);

            svctyperate = new ODUflexSvcTypeAndRate();
            svctyperate.mSvcType = 0x88C1;
            svctyperate.mCanModify = 0x00;
            svctyperate.mTimeSlot = 12;
            svctyperate.mSvcRate = "14083928571";
            mSvcTypeRateList.add(svctyperate);

            // Same type, timeslots and rate as the 0x8357 row three entries earlier, so the
            // response lists this type twice.
            svctyperate = new ODUflexSvcTypeAndRate();
            svctyperate.mSvcType = 0x8357;
            svctyperate.mCanModify = 0x00;
            svctyperate.mTimeSlot = 7;
            svctyperate.mSvcRate = "8535714286";
            mSvcTypeRateList.add(svctyperate);

            svctyperate = new ODUflexSvcTypeAndRate();
            svctyperate.mSvcType = 0x831C;
            svctyperate.mCanModify = 0x00;
            svctyperate.mTimeSlot = 4;
            svctyperate.mSvcRate = "4267857143";
            mSvcTypeRateList.add(svctyperate);

            svctyperate = new ODUflexSvcTypeAndRate();
            svctyperate.mSvcType = 0x8364;
            svctyperate.mCanModify = 0x00;
            svctyperate.mTimeSlot = 7;
            svctyperate.mSvcRate = "8535714286";
            mSvcTypeRateList.add(svctyperate);

            svctyperate = new ODUflexSvcTypeAndRate();
            svctyperate.mSvcType = 0x88BB;
            svctyperate.mCanModify = 0x00;
            svctyperate.mTimeSlot = 3;
            svctyperate.mSvcRate = "2982478992";
            mSvcTypeRateList.add(svctyperate);

            svctyperate = new ODUflexSvcTypeAndRate();
            svctyperate.mSvcType = 0x88DA;
            svctyperate.mCanModify = 0x00;
            svctyperate.mTimeSlot = 40;
            svctyperate.mSvcRate = "51779149160";
            mSvcTypeRateList.add(svctyperate);

            svctyperate = new ODUflexSvcTypeAndRate();
            svctyperate.mSvcType = 0x88CE;
            svctyperate.mCanModify = 0x00;
            svctyperate.mTimeSlot = 80;
            svctyperate.mSvcRate = "103558298320";
            mSvcTypeRateList.add(svctyperate);

            svctyperate = new ODUflexSvcTypeAndRate();
            svctyperate.mSvcType = 0x88CC;
            svctyperate.mCanModify = 0x00;
            svctyperate.mTimeSlot = 80;
            svctyperate.mSvcRate = "103558298320";
            mSvcTypeRateList.add(svctyperate);

            svctyperate = new ODUflexSvcTypeAndRate();
            svctyperate.mSvcType = 0x88C5;
            svctyperate.mCanModify = 0x00;
            svctyperate.mTimeSlot = 80;
            svctyperate.mSvcRate = "103558298320";
            mSvcTypeRateList.add(svctyperate);

            // These four rows (0x88DA, 0x88CE, 0x88CC, 0x88C5) repeat the four rows just above
            // them field for field.
            svctyperate = new ODUflexSvcTypeAndRate();
            svctyperate.mSvcType = 0x88DA;
            svctyperate.mCanModify = 0x00;
            svctyperate.mTimeSlot = 40;
            svctyperate.mSvcRate = "51779149160";
            mSvcTypeRateList.add(svctyperate);

            svctyperate = new ODUflexSvcTypeAndRate();
            svctyperate.mSvcType = 0x88CE;
            svctyperate.mCanModify = 0x00;
            svctyperate.mTimeSlot = 80;
            svctyperate.mSvcRate = "103558298320";
            mSvcTypeRateList.add(svctyperate);

            svctyperate = new ODUflexSvcTypeAndRate();
            svctyperate.mSvcType = 0x88CC;
            svctyperate.mCanModify = 0x00;
            svctyperate.mTimeSlot = 80;
            svctyperate.mSvcRate = "103558298320";
            mSvcTypeRateList.add(svctyperate);

            svctyperate = new ODUflexSvcTypeAndRate();
            svctyperate.mSvcType = 0x88C5;
            svctyperate.mCanModify = 0x00;
            svctyperate.mTimeSlot = 80;
            svctyperate.mSvcRate = "103558298320";
            mSvcTypeRateList.add(svctyperate);

            svctyperate = new ODUflexSvcTypeAndRate();
            svctyperate.mSvcType = 0x88C2;
            svctyperate.mCanModify = 0x00;
            svctyperate.mTimeSlot = 23;
            svctyperate.mSvcRate = "28167857143";
            mSvcTypeRateList.add(svctyperate);

            svctyperate = new ODUflexSvcTypeAndRate();
            svctyperate.mSvcType = 0x88DB;
            svctyperate.mCanModify = 0x00;
            svctyperate.mTimeSlot = 20;
            svctyperate.mSvcRate = "25889574580";
            mSvcTypeRateList.add(svctyperate);

            svctyperate = new ODUflexSvcTypeAndRate();
            svctyperate.mSvcType = 0x88BD;
            svctyperate.mCanModify = 0x00;
            svctyperate.mTimeSlot = 3;
            svctyperate.mSvcRate = "2979499525";
            mSvcTypeRateList.add(svctyperate);

            svctyperate = new ODUflexSvcTypeAndRate();
            svctyperate.mSvcType = 0x83C1;
            svctyperate.mCanModify = 0x00;
            svctyperate.mTimeSlot = 3;
            svctyperate.mSvcRate = "2510504202";
            mSvcTypeRateList.add(svctyperate);

            svctyperate = new ODUflexSvcTypeAndRate();
            svctyperate.mSvcType = 0x83C2;
            svctyperate.mCanModify = 0x00;
            svctyperate.mTimeSlot = 5;
            svctyperate.mSvcRate = "5021008403";
            mSvcTypeRateList.add(svctyperate);

            // The types 0x8214, 0x8215, 0x8216, 0x88BE and 0x88BF have rate rows here but are not
            // among the level codes listed for pgtype 0x1000B.
            svctyperate = new ODUflexSvcTypeAndRate();
            svctyperate.mSvcType = 0x8214;
            svctyperate.mCanModify = 0x00;
            svctyperate.mTimeSlot = 3;
            svctyperate.mSvcRate = "3084907563";
            mSvcTypeRateList.add(svctyperate);

            svctyperate = new ODUflexSvcTypeAndRate();
            svctyperate.mSvcType = 0x8215;
            svctyperate.mCanModify = 0x00;
            svctyperate.mTimeSlot = 4;
            svctyperate.mSvcRate = "4935852101";
            mSvcTypeRateList.add(svctyperate);

            svctyperate = new ODUflexSvcTypeAndRate();
            svctyperate.mSvcType = 0x8216;
            svctyperate.mCanModify = 0x00;
            svctyperate.mTimeSlot = 5;
            svctyperate.mSvcRate = "6169815126";
            mSvcTypeRateList.add(svctyperate);

            svctyperate = new ODUflexSvcTypeAndRate();
            svctyperate.mSvcType = 0x88BE;
            svctyperate.mCanModify = 0x00;
            svctyperate.mTimeSlot = 3;
            svctyperate.mSvcRate = "3084907563";
            mSvcTypeRateList.add(svctyperate);

            svctyperate = new ODUflexSvcTypeAndRate();
            svctyperate.mSvcType = 0x88BF;
            svctyperate.mCanModify = 0x00;
            svctyperate.mTimeSlot = 5;
            svctyperate.mSvcRate = "6169815126";
            mSvcTypeRateList.add(svctyperate);

            // Last row: 8 timeslots at rate 9993964557, with canModify 0x03 (both flag bits). It
            // is the other row besides 0x83F1 whose canModify is not 0x00.
            svctyperate = new ODUflexSvcTypeAndRate();
            svctyperate.mSvcType = 0x83FF;
            svctyperate.mCanModify = 0x03;
            svctyperate.mTimeSlot = 8;
            svctyperate.mSvcRate = "9993964557";
            mSvcTypeRateList.add(svctyperate);

            return mSvcTypeRateList;
        }
        /**
         * Replaces the contents of oduflexSvcTypeList with one AsnODUflexSvcType per row of a
         * freshly built rate table, keeping the table's order and its repeats. Always returns 0.
         */
        protected int GetAvailSvcTypeAndRate(
                             int neid,
                             AsnODUflexSvcTypeList  oduflexSvcTypeList) {

            // Clearing first makes the method idempotent on the same list: calling it twice still
            // leaves exactly 27 entries.
            oduflexSvcTypeList.clear();
            ArrayList<ODUflexSvcTypeAndRate> m_svcTypeRateList = this.initSvcRate();
            AsnODUflexSvcType svctyperate = null;
            ODUflexSvcTypeAndRate oduflex=null;
            for (int i = 0; i < m_svcTypeRateList.size(); i++) {
                oduflex = m_svcTypeRateList.get(i);
                svctyperate = new AsnODUflexSvcType();
                svctyperate.type=BigInteger.valueOf(oduflex.mSvcType);
                // canModify is chosen here from the type code, not copied from the row's
                // mCanModify field. The two agree for the current table (0x83F1 gives 0x01, 0x83FF
                // gives 0x03, all others 0x00), so a change to either one must be made to both to
                // keep the output consistent.
                switch (oduflex.mSvcType) {
                    case 0x83F1:
                        svctyperate.canModify = BigInteger.valueOf(0x01);
                        break;
                    case 0x83FF:
                        svctyperate.canModify = BigInteger.valueOf(0x03);
                        break;
                    default:
    
                        svctyperate.canModify = BigInteger.valueOf(0x00);
                        break;
                }

                // Encodes the decimal text with the platform default charset; with an
                // ASCII-compatible default, "1249245570" becomes ten bytes, one per digit.
                svctyperate.svcRate=oduflex.mSvcRate.getBytes();
                // The timeslot count is passed through unchanged, for example 80 for the
                // 103558298320 rows.
                svctyperate.timeslotNum=BigInteger.valueOf(oduflex.mTimeSlot);
                oduflexSvcTypeList.add(svctyperate);
            }
            return 0;
        }
        /**
         * Appends eleven pgtype entries, in this order: 1, 2, 3, 4, 0x10005, 0x10007, 0x10008,
         * 0x10009, 0x10006, 5, 0x1000B. Each entry pairs a pgtype with a list of level codes.
         * Nothing is removed from pgTypeandLevelList, and 0 is returned.
         */
        protected int GetAvailPGtypeandLevel(int shelfID,
                AsnWDMPgtypeandLevelList pgTypeandLevelList) {

            int errCode = 0;
            int neid = shelfID;

            // Each local AsnIntList becomes the level list of one or more entries. m_pgtypevec7
            // receives no codes, so pgtype 0x10007 is reported with an empty level list.
            AsnIntList m_pgtypevec1 = new AsnIntList();
            AsnIntList m_pgtypevec2 = new AsnIntList();
            AsnIntList m_pgtypevec5 = new AsnIntList();
            AsnIntList m_pgtypevec6 = new AsnIntList();
            AsnIntList m_pgtypevec7 = new AsnIntList();
            AsnIntList m_pgtypevec8 = new AsnIntList();
            AsnIntList m_pgtypevec9 = new AsnIntList();
            AsnIntList m_pgtypevec10 = new AsnIntList();
            TENE ne = null;
            ArrayList<BigInteger> upgtypevec = null;

            // The NE lookup and the version read happen before anything is appended, so if either
            // throws, pgTypeandLevelList is left untouched.
            ne = TENEListMgr.getInstance().getNE(neid);
            ne.getHostVersion();

            upgtypevec = new ArrayList<BigInteger>();
            // Level codes for pgtype 1, 45 in all. Most of them also appear in list 6, which drops
            // 13 of these codes and adds seven others.
            m_pgtypevec1.add(BigInteger.valueOf(0x8001));
            m_pgtypevec1.add(BigInteger.valueOf(0x4005));
            m_pgtypevec1.add(BigInteger.valueOf(0x810B));
            m_pgtypevec1.add(BigInteger.valueOf(0x3019));
            m_pgtypevec1.add(BigInteger.valueOf(0x3017));
            m_pgtypevec1.add(BigInteger.valueOf(0x3016));
            m_pgtypevec1.add(BigInteger.valueOf(0x3018));
            m_pgtypevec1.add(BigInteger.valueOf(0x1901));
            m_pgtypevec1.add(BigInteger.valueOf(0x1904));
            m_pgtypevec1.add(BigInteger.valueOf(0x1910));
            m_pgtypevec1.add(BigInteger.valueOf(0x1940));
            m_pgtypevec1.add(BigInteger.valueOf(0x1A00));
            m_pgtypevec1.add(BigInteger.valueOf(0x8538));
            m_pgtypevec1.add(BigInteger.valueOf(0x8539));
            m_pgtypevec1.add(BigInteger.valueOf(0x8536));
            m_pgtypevec1.add(BigInteger.valueOf(0x853A));
            m_pgtypevec1.add(BigInteger.valueOf(0x853B));
            m_pgtypevec1.add(BigInteger.valueOf(0x8304));
            m_pgtypevec1.add(BigInteger.valueOf(0x8308));
            m_pgtypevec1.add(BigInteger.valueOf(0x8310));
            m_pgtypevec1.add(BigInteger.valueOf(0x830A));
            m_pgtypevec1.add(BigInteger.valueOf(0x830C));
            m_pgtypevec1.add(BigInteger.valueOf(0x8309));
            m_pgtypevec1.add(BigInteger.valueOf(0x830B));
            m_pgtypevec1.add(BigInteger.valueOf(0x8203));
            m_pgtypevec1.add(BigInteger.valueOf(0x8311));
            m_pgtypevec1.add(BigInteger.valueOf(0x8357));
            m_pgtypevec1.add(BigInteger.valueOf(0x8314));
            m_pgtypevec1.add(BigInteger.valueOf(0x8315));
            m_pgtypevec1.add(BigInteger.valueOf(0x8108));
            m_pgtypevec1.add(BigInteger.valueOf(0x8312));
            m_pgtypevec1.add(BigInteger.valueOf(0x810A));
            m_pgtypevec1.add(BigInteger.valueOf(0x8205));
            m_pgtypevec1.add(BigInteger.valueOf(0x8204));
            m_pgtypevec1.add(BigInteger.valueOf(0x8109));
            m_pgtypevec1.add(BigInteger.valueOf(0x810C));
            m_pgtypevec1.add(BigInteger.valueOf(0x8318));
            m_pgtypevec1.add(BigInteger.valueOf(0x8319));
            m_pgtypevec1.add(BigInteger.valueOf(0x831C));
            m_pgtypevec1.add(BigInteger.valueOf(0x8316));
            m_pgtypevec1.add(BigInteger.valueOf(0x8317));
            m_pgtypevec1.add(BigInteger.valueOf(0x3100));
            m_pgtypevec1.add(BigInteger.valueOf(0x88BF));
            m_pgtypevec1.add(BigInteger.valueOf(0x88BE));
            m_pgtypevec1.add(BigInteger.valueOf(0x8214));
            // Any codes in upgtypevec are appended after the 45 fixed ones, so they would come
            // last in list 1.
            if (!(upgtypevec.isEmpty())) {
                for (BigInteger tmpType :upgtypevec) {
                    m_pgtypevec1.add(tmpType);
                }
            }

            // These seven codes form a single list object that pgtypes 2, 3 and 4 all reference,
            // so adding a code here changes all three entries.
            m_pgtypevec2.add(BigInteger.valueOf(0x302C));
            m_pgtypevec2.add(BigInteger.valueOf(0x3029));
            m_pgtypevec2.add(BigInteger.valueOf(0x3027));
            m_pgtypevec2.add(BigInteger.valueOf(0x3026));
            m_pgtypevec2.add(BigInteger.valueOf(0x3025));
            m_pgtypevec2.add(BigInteger.valueOf(0x3028));
            m_pgtypevec2.add(BigInteger.valueOf(0x3030));

            // List 5 is 0x8001 and 0x3100, then the seven codes of list 2 in the same order, then
            // 0x3019, for ten codes in all.
            m_pgtypevec5.add(BigInteger.valueOf(0x8001));
            m_pgtypevec5.add(BigInteger.valueOf(0x3100));
            m_pgtypevec5.add(BigInteger.valueOf(0x302C));
            m_pgtypevec5.add(BigInteger.valueOf(0x3029));
            m_pgtypevec5.add(BigInteger.valueOf(0x3027));
            m_pgtypevec5.add(BigInteger.valueOf(0x3026));
            m_pgtypevec5.add(BigInteger.valueOf(0x3025));
            m_pgtypevec5.add(BigInteger.valueOf(0x3028));
            m_pgtypevec5.add(BigInteger.valueOf(0x3030));
            m_pgtypevec5.add(BigInteger.valueOf(0x3019));
             // List 8 holds 1 to 7, and list 9 holds the same values without 1; they are the level
             // lists for pgtypes 0x10008 and 0x10009.
             m_pgtypevec8.add(BigInteger.valueOf(0x01));
             m_pgtypevec8.add(BigInteger.valueOf(0x02));
             m_pgtypevec8.add(BigInteger.valueOf(0x03));
             m_pgtypevec8.add(BigInteger.valueOf(0x04));
             m_pgtypevec8.add(BigInteger.valueOf(0x05));
             m_pgtypevec8.add(BigInteger.valueOf(0x06));
             m_pgtypevec8.add(BigInteger.valueOf(0x07));
             m_pgtypevec9.add(BigInteger.valueOf(0x02));
             m_pgtypevec9.add(BigInteger.valueOf(0x03));
             m_pgtypevec9.add(BigInteger.valueOf(0x04));
             m_pgtypevec9.add(BigInteger.valueOf(0x05));
             m_pgtypevec9.add(BigInteger.valueOf(0x06));
             m_pgtypevec9.add(BigInteger.valueOf(0x07));

            // Each entry is a new AsnWDMPgtypeandLevel, so reassigning temptypeandlevel does not
            // change entries already added; the level lists, however, are added by reference, not
            // copied.
            AsnWDMPgtypeandLevel temptypeandlevel = new AsnWDMPgtypeandLevel();
            temptypeandlevel.pgtype = BigInteger.valueOf(0x01);
            temptypeandlevel.supportLevelList = m_pgtypevec1;
            pgTypeandLevelList.add(temptypeandlevel);
            
            temptypeandlevel = new AsnWDMPgtypeandLevel();
            temptypeandlevel.pgtype = BigInteger.valueOf(0x02);
            temptypeandlevel.supportLevelList = m_pgtypevec2;
            pgTypeandLevelList.add(temptypeandlevel);
            
            // Points at the same m_pgtypevec2 object as pgtypes 2 and 4, not at a copy.
            temptypeandlevel = new AsnWDMPgtypeandLevel();
            temptypeandlevel.pgtype = BigInteger.valueOf(0x03);
            temptypeandlevel.supportLevelList = m_pgtypevec2;
            pgTypeandLevelList.add(temptypeandlevel);
            
            temptypeandlevel = new AsnWDMPgtypeandLevel();
            temptypeandlevel.pgtype = BigInteger.valueOf(0x04);
            temptypeandlevel.supportLevelList = m_pgtypevec2;
            pgTypeandLevelList.add(temptypeandlevel);
            
            // 增加pgtype
            temptypeandlevel = new AsnWDMPgtypeandLevel();
            temptypeandlevel.pgtype = BigInteger.valueOf(0x10005);
            temptypeandlevel.supportLevelList = m_pgtypevec5;
            pgTypeandLevelList.add(temptypeandlevel);
            
            temptypeandlevel = new AsnWDMPgtypeandLevel();
            // m_pgtypevec7 is still empty at this point and stays empty, so this entry carries no
            // level codes.
            temptypeandlevel.pgtype = BigInteger.valueOf(0x10007);
            temptypeandlevel.supportLevelList = m_pgtypevec7;
            pgTypeandLevelList.add(temptypeandlevel);

            temptypeandlevel = new AsnWDMPgtypeandLevel();
            temptypeandlevel.pgtype = BigInteger.valueOf(0x10008);
            temptypeandlevel.supportLevelList = m_pgtypevec8;
            pgTypeandLevelList.add(temptypeandlevel);

            temptypeandlevel = new AsnWDMPgtypeandLevel();
            temptypeandlevel.pgtype = BigInteger.valueOf(0x10009);
            temptypeandlevel.supportLevelList = m_pgtypevec9;
            pgTypeandLevelList.add(temptypeandlevel);
            

            // List 6 is filled after several entries were already appended, but before its own
            // entry is added. It holds 39 codes: list 1 without 0x8001, 0x3016 to 0x3019, 0x8309
            // to 0x830C, 0x8315, 0x8214, 0x88BE and 0x88BF, plus 0x8209, 0x8210, 0x8211, 0x8212,
            // 0x8213, 0x853D and 0x88BA.
            m_pgtypevec6.add(BigInteger.valueOf(0x4005));
            m_pgtypevec6.add(BigInteger.valueOf(0x810B));
            m_pgtypevec6.add(BigInteger.valueOf(0x1901));
            m_pgtypevec6.add(BigInteger.valueOf(0x1904));
            m_pgtypevec6.add(BigInteger.valueOf(0x1910));
            m_pgtypevec6.add(BigInteger.valueOf(0x1940));
            m_pgtypevec6.add(BigInteger.valueOf(0x1A00));
            m_pgtypevec6.add(BigInteger.valueOf(0x8538));
            m_pgtypevec6.add(BigInteger.valueOf(0x8539));
            m_pgtypevec6.add(BigInteger.valueOf(0x8536));
            m_pgtypevec6.add(BigInteger.valueOf(0x853A));
            m_pgtypevec6.add(BigInteger.valueOf(0x853B));
            m_pgtypevec6.add(BigInteger.valueOf(0x8304));
            m_pgtypevec6.add(BigInteger.valueOf(0x8308));
            m_pgtypevec6.add(BigInteger.valueOf(0x8310));
            m_pgtypevec6.add(BigInteger.valueOf(0x8203));
            m_pgtypevec6.add(BigInteger.valueOf(0x8311));
            m_pgtypevec6.add(BigInteger.valueOf(0x8357));
            m_pgtypevec6.add(BigInteger.valueOf(0x8314));
            m_pgtypevec6.add(BigInteger.valueOf(0x8108));
            m_pgtypevec6.add(BigInteger.valueOf(0x8312));
            m_pgtypevec6.add(BigInteger.valueOf(0x810A));
            m_pgtypevec6.add(BigInteger.valueOf(0x8205));
            m_pgtypevec6.add(BigInteger.valueOf(0x8204));
            m_pgtypevec6.add(BigInteger.valueOf(0x8109));
            m_pgtypevec6.add(BigInteger.valueOf(0x810C));
            m_pgtypevec6.add(BigInteger.valueOf(0x8318));
            m_pgtypevec6.add(BigInteger.valueOf(0x8319));
            m_pgtypevec6.add(BigInteger.valueOf(0x831C));
            m_pgtypevec6.add(BigInteger.valueOf(0x8316));
            m_pgtypevec6.add(BigInteger.valueOf(0x8317));
            m_pgtypevec6.add(BigInteger.valueOf(0x8209));
            m_pgtypevec6.add(BigInteger.valueOf(0x8210));
            m_pgtypevec6.add(BigInteger.valueOf(0x8211));
            m_pgtypevec6.add(BigInteger.valueOf(0x853D));
            m_pgtypevec6.add(BigInteger.valueOf(0x88BA));
            m_pgtypevec6.add(BigInteger.valueOf(0x8212));
            m_pgtypevec6.add(BigInteger.valueOf(0x8213));
            m_pgtypevec6.add(BigInteger.valueOf(0x3100));
            // Added after 0x10009, so in the response pgtype 0x10006 comes after 0x10009 rather
            // than in numeric order.
            temptypeandlevel = new AsnWDMPgtypeandLevel();
            temptypeandlevel.pgtype = BigInteger.valueOf(0x10006);
            temptypeandlevel.supportLevelList = m_pgtypevec6;
            pgTypeandLevelList.add(temptypeandlevel);
            

            // pgtype 5 gets a single level code, 0x8001.
            temptypeandlevel = new AsnWDMPgtypeandLevel();
                 m_pgtypevec10.add(BigInteger.valueOf(0x8001));
                 temptypeandlevel.pgtype = BigInteger.valueOf(5);
                 temptypeandlevel.supportLevelList = m_pgtypevec10;
                 pgTypeandLevelList.add(temptypeandlevel);
             
            
            // This entry's codes go straight into the supportLevelList held by the new object
            // instead of into a local AsnIntList. Its 17 codes are the distinct types in the
            // initSvcRate table, leaving out 0x8214, 0x8215, 0x8216, 0x88BE and 0x88BF.
            temptypeandlevel = new AsnWDMPgtypeandLevel();//ODUFLEX
            temptypeandlevel.pgtype = BigInteger.valueOf(0x1000B);
            temptypeandlevel.supportLevelList.add(BigInteger.valueOf(0x83F1));
            temptypeandlevel.supportLevelList.add(BigInteger.valueOf(0x8311));
            temptypeandlevel.supportLevelList.add(BigInteger.valueOf(0x8357));
            temptypeandlevel.supportLevelList.add(BigInteger.valueOf(0x831C));
            temptypeandlevel.supportLevelList.add(BigInteger.valueOf(0x8364));
            temptypeandlevel.supportLevelList.add(BigInteger.valueOf(0x88BB));
            temptypeandlevel.supportLevelList.add(BigInteger.valueOf(0x88BD));
            temptypeandlevel.supportLevelList.add(BigInteger.valueOf(0x83C1));
            temptypeandlevel.supportLevelList.add(BigInteger.valueOf(0x83C2));
            temptypeandlevel.supportLevelList.add(BigInteger.valueOf(0x88C1));
            temptypeandlevel.supportLevelList.add(BigInteger.valueOf(0x88C2));
            temptypeandlevel.supportLevelList.add(BigInteger.valueOf(0x88DB));
            temptypeandlevel.supportLevelList.add(BigInteger.valueOf(0x88DA));
            temptypeandlevel.supportLevelList.add(BigInteger.valueOf(0x88CE));
            temptypeandlevel.supportLevelList.add(BigInteger.valueOf(0x88CC));
            temptypeandlevel.supportLevelList.add(BigInteger.valueOf(0x88C5));
            temptypeandlevel.supportLevelList.add(BigInteger.valueOf(0x83FF));
            pgTypeandLevelList.add(temptypeandlevel);

            // errCode is not changed after it is initialised, so 0 is returned; executeTask
            // discards the value.
            return errCode;
        }

    }
