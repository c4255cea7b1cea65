/*
 * Identifies one alarm monitoring object by NE, slot, port, FB type and path, and turns it into a
 * display name and a row of named parameters. decPathID splits the path into fbID1 and fbID2, then
 * getconfigfbID1 rewrites them for particular board types, and setsubtp fills subtp from the
 * board's alarm FB list. toString builds its name from these fields through getCommonString,
 * unless an ason string is set, in which case getAsonString is used instead. Equality, hashing and
 * ordering use only NE, slot, port, FB type and path. The static tables are filled once at class
 * load and are only read after that.
 */
package com.huawei.nglct.nelist.model.alarm;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEAlarmMonObjID implements Cloneable, Comparable
{
    public int m_ulNEID = -1;

    public int m_usSlotID = -1;

    public int m_usPortID = -1;

    public int m_usFBType = -1;

    /**
     * Carried into toRowParams but ignored by equals, hashCode and compareTo.
     */
    public int m_usOldFBType = -1;

    public int m_usPathID = -1;

    public int fbID1 = -1; // 用于保存解析出的路径子端口

    public int fbID2 = -1; // 用于保存解析出的路径子端口

    public int subtp = 0; // 用于保存子FB类型

    /**
     * Equals 1 << 16, so a path below it has zero in its high 16 bits, which means no fbID1 was
     * packed into it.
     */
    public static final int VC12_PATH_OFFSET = 65536;

    // 需要按VC12换算路径的板型
    private static final List< Integer > BOARDS_NEEDDDPATH_VC12 = new ArrayList< Integer >();

    /**
     * Keyed by FB type; the value replaces the normal path name for simple-mode ports in
     * getCommonString.
     */
    private static final Map< Integer, String > FB_SIMPLE_MAP = new HashMap< Integer, String >();

    /**
     * Board types excluded from the FB_SIMPLE_MAP renaming even when the port is in simple mode.
     */
    private static final List< Integer > DONT_HANDLE_SIMPLE_BOARDS = new ArrayList< Integer >();

    /**
     * -1 selects the TopoUtility naming in getCommonString; any other value goes through the OTN
     * path mapping.
     */
    public int m_objectType = -1;

    /**
     * When non-empty, toString uses this text instead of the common FB name; with slot -1 the text
     * is the whole result.
     */
    private String m_asonString = "";

    static
    {
        BOARDS_NEEDDDPATH_VC12.add( Integer.valueOf( 0x656 ) ); //1622
        BOARDS_NEEDDDPATH_VC12.add( Integer.valueOf( 0x820 ) );//2080,
        BOARDS_NEEDDDPATH_VC12.add( Integer.valueOf( 0x81f ) );//2079
        BOARDS_NEEDDDPATH_VC12.add( Integer.valueOf( 0x8da ) );//2266
        BOARDS_NEEDDDPATH_VC12.add( Integer.valueOf( 0x8db ) );
        BOARDS_NEEDDDPATH_VC12.add( Integer.valueOf( 0x9ab ) );//2475
        BOARDS_NEEDDDPATH_VC12.add( Integer.valueOf( 0x9a4 ) );//2468

        //初始化xwdm单板的SimpleName
        FB_SIMPLE_MAP.put( 0x32a, "OCh:1-OTU1:1" ); //810
        FB_SIMPLE_MAP.put( 0x324, "OCh:1-OTU2:1" );//804
        FB_SIMPLE_MAP.put( 0x321, "OCh:1-OTU3:1" );//801
        FB_SIMPLE_MAP.put( 0x32d, "OCh:1-OTU4:1" );//813
        FB_SIMPLE_MAP.put( 0x340, "OCh:1-ODU0:1" );//832
        FB_SIMPLE_MAP.put( 0x33d, "OCh:1-ODU1:1" );//829
        FB_SIMPLE_MAP.put( 0x337, "OCh:1-ODU2:1" );//823
        FB_SIMPLE_MAP.put( 0x334, "OCh:1-ODU3:1" );//820
        FB_SIMPLE_MAP.put( 0x346, "OCh:1-ODU4:1" );//838
        //需要特殊处理的单板

        DONT_HANDLE_SIMPLE_BOARDS.add( Integer.valueOf( 0x654 ) );//1620
        DONT_HANDLE_SIMPLE_BOARDS.add( Integer.valueOf( 0x12a5 ) );//4773
    }

    public int getNEID( )
    {
        return m_ulNEID;
    }

    /**
     * 本函数为 Setter方法
     * 
     * @param paraValue 待设之值
     */
    public void setNEID( int paraValue )
    {
        this.m_ulNEID = paraValue;
    }

    public int getSlotID( )
    {
        return m_usSlotID;
    }

    /**
     * 本函数为 Setter方法
     * 
     * @param paraValue 待设之值
     */
    public void setSlotID( int paraValue )
    {
        this.m_usSlotID = paraValue;
    }

    public int getPortID( )
    {
        return m_usPortID;
    }

    /**
     * 本函数为 Setter方法
     * 
     * @param paraValue 待设之值
     */
    public void setPortID( int paraValue )
    {
        this.m_usPortID = paraValue;
    }

    public int getFBType( )
    {
        return m_usFBType;
    }

    /**
     * 本函数为 Setter方法
     * 
     * @param paraValue 待设之值
     */
    public void setFBType( int paraValue )
    {
        this.m_usFBType = paraValue;
    }

    public int getOldFBType( )
    {
        return m_usOldFBType;
    }

    /**
     * 本函数为 Setter方法
     * 
     * @param paraValue 待设之值
     */
    public void setOldFBType( int paraValue )
    {
        this.m_usOldFBType = paraValue;
    }

    public int getPathID( )
    {
        return m_usPathID;
    }

    /**
     * 本函数为 Setter方法
     * 
     * @param paraValue 待设之值
     */
    public void setPathID( int paraValue )
    {
        this.m_usPathID = paraValue;
    }

    public int getFbID1( )
    {
        return fbID1;
    }

    /**
     * 本函数为 Setter方法
     * 
     * @param paraValue 待设之值
     */
    public void setFbID1( int paraValue )
    {
        this.fbID1 = paraValue;
    }

    public int getFbID2( )
    {
        return fbID2;
    }

    /**
     * 本函数为 Setter方法
     * 
     * @param paraValue 待设之值
     */
    public void setFbID2( int paraValue )
    {
        this.fbID2 = paraValue;
    }

    public int getSubtp( )
    {
        return subtp;
    }

    /**
     * 本函数为 Setter方法
     * 
     * @param paraValue 待设之值
     */
    public void setSubtp( int paraValue )
    {
        this.subtp = paraValue;
    }

    public TEAlarmMonObjID()
    {
    }

    /**
     * Leaves m_usOldFBType, subtp and m_objectType at their field defaults.
     */
    public TEAlarmMonObjID(int neID, int slotID, int portID, int fBType, int pathID, int fbID1, int fbID2)
    {
        super();
        this.fbID1=fbID1;
        this.fbID2=fbID2;
        this.m_ulNEID = neID;
        this.m_usFBType = fBType;
        this.m_usPathID = pathID;
        this.m_usPortID = portID;
        this.m_usSlotID = slotID;
    }

    public void setAsonString( String string )
    {
        m_asonString = string;
    }

    public String getAsonString( )
    {
        return m_asonString;
    }

    /**
     * Builds eight name/value pairs in a fixed order, with every number written as decimal text.
     */
    public Param[] toRowParams( )
    {
        Param[] rowParams = new Param[8];
        rowParams[0] = new Param();
        rowParams[0].setName("neID");
        rowParams[0].setValue(m_ulNEID+"");

        rowParams[1] = new Param();
        rowParams[1].setName("slotID");
        rowParams[1].setValue(m_usSlotID+"");

        rowParams[2] = new Param();
        rowParams[2].setName("portID");
        rowParams[2].setValue(m_usPortID+"");

        rowParams[3] = new Param();
        rowParams[3].setName("pathID");
        rowParams[3].setValue(m_usPathID+"");

        rowParams[4] = new Param();
        rowParams[4].setName("fbType");
        rowParams[4].setValue(m_usFBType+"");

        rowParams[5] = new Param();
        rowParams[5].setName("oldFbType");
        rowParams[5].setValue(m_usOldFBType+"");

        rowParams[6] = new Param();
        rowParams[6].setName("pfmMonObj");
        // Uses toString, so building the row looks up NE, board and port names.
        rowParams[6].setValue(this.toString());

        rowParams[7] = new Param();
        rowParams[7].setName("objectType");
        rowParams[7].setValue(m_objectType+"");
        return rowParams;
    }

    /**
     * Compares NE, slot, port, path and FB type only, so objects that differ only in fbID1, fbID2,
     * subtp or ason string are equal; this matches hashCode and compareTo.
     */
    public boolean equals( Object obj )
    {
        if ( obj instanceof TEAlarmMonObjID )
        {
            TEAlarmMonObjID tmp = ( TEAlarmMonObjID ) obj;
            return ( ( tmp.m_ulNEID == this.m_ulNEID )
                && ( tmp.m_usSlotID == this.m_usSlotID ) && ( tmp.m_usPortID == this.m_usPortID )
                && ( tmp.m_usPathID == this.m_usPathID ) && ( tmp.m_usFBType == this.m_usFBType ) );
        }
        return false;
    }

    public int hashCode( )
    {
        int result = 17;
        result = 37 * result + this.m_ulNEID;
        result = 37 * result + this.m_usSlotID;
        result = 37 * result + this.m_usPortID;
        result = 37 * result + this.m_usFBType;
        result = 37 * result + this.m_usPathID;

        return result;
    }

    /**
     * super.clone already copies every field, and the assignments below copy the same values
     * again. The object implements Cloneable, so the InternalError branch is not reached.
     */
    public Object clone( )
    {
        TEAlarmMonObjID obj = null;
        try
        {
            obj = ( TEAlarmMonObjID ) super.clone();
            obj.m_ulNEID = this.m_ulNEID;
            obj.m_usSlotID = this.m_usSlotID;
            obj.m_usPortID = this.m_usPortID;
            obj.m_usFBType = this.m_usFBType;
            obj.m_usOldFBType = this.m_usOldFBType;
            obj.m_usPathID = this.m_usPathID;
            obj.fbID1 = this.fbID1;
            obj.fbID2 = this.fbID2;
        }
        catch ( CloneNotSupportedException ex )
        {
            throw new InternalError();
        }
        return obj;
    }

    // 根据板型和FB类型换算fbID1、fbID2
    public void getconfigfbID1( )
    {
        // The four checks below run in order and do not exclude each other, so a later match
        // overwrites fbID1 or fbID2 set by an earlier one.
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType( m_ulNEID, m_usSlotID );

        // Applies only to unpacked paths (below VC12_PATH_OFFSET) of FB type 0x5c on listed boards
        // or boards with the CONVERTVC12 attribute.
        if ( ( BOARDS_NEEDDDPATH_VC12.contains( Integer.valueOf( boardtype ) ) || TESpecialAttrMgr.getInstance()
            .isCPSupportByType(
                boardtype,
                "TE_FUNC_ALM_SUPPRESS",
                "ALM_ATTR_SUPPORT_CONVERTVC12" ) )
            && ( m_usFBType == 0x5c ) && ( m_usPathID < VC12_PATH_OFFSET ) )
        {
            // Splits a 1-based path into groups of 63. Path 130 gives fbID1 3 and fbID2 4; path
            // 126 has no remainder, so it gives fbID1 2 and fbID2 63 rather than 3 and 0.
            if ( m_usPathID % 63 > 0 )
            {
                fbID1 = ( m_usPathID / 63 ) + 1;
                fbID2 = ( m_usPathID % 63 );
            }
            else
            {
                fbID1 = ( m_usPathID / 63 );
                fbID2 = ( ( m_usPathID % 63 ) + 63 );
            }

        }

        // On these two board types the path is not range-checked; for FB 0x5B, path 7 gives fbID1
        // 3, and fbID2 keeps its earlier value.
        if ( ( boardtype == 0x4ba ) || ( boardtype == 0x42a ) )
        {
            if ( m_usFBType == 0x5C )
            {
                fbID1 = 2;
                
            }
            if ( m_usFBType == 0x5B )
            {
                fbID1 = ( m_usPathID / 3 ) + 1;
            }
        }
        // Overrides any fbID1 set above for FB 0x5c whenever the board has this attribute.
        if ( TESpecialAttrMgr.getInstance()
            .isCPSupportByType(
                boardtype,
                "TE_FUNC_ALM_SUPPRESS",
                "ALM_ATTR_SUPPORT_CONVERT_VC4_4_VC12" )
            && ( m_usFBType == 0x5c ) )
        {
            fbID1 = 4;
        }

        if ( ( boardtype == 0x615 ) || TESpecialAttrMgr.getInstance()
            .isCPNotSupportByType(
                boardtype,
                "TE_FUNC_ALM_SUPPRESS",
                "ALM_ATTR_SUPPORT_CONVERTVC3" ) ) //1557
        {
            // Same 1-based grouping as above, in threes: path 7 gives fbID1 3 and fbID2 1, and
            // path 6 gives fbID1 2 and fbID2 3.
            if ( ( m_usFBType == 0x5B && m_usPathID < VC12_PATH_OFFSET ) )
            {
                if ( m_usPathID % 3 > 0 )
                {
                    fbID1 = ( m_usPathID / 3 ) + 1;
                    fbID2 = ( m_usPathID % 3 );
                }
                else
                {
                    fbID1 = ( m_usPathID / 3 );
                    fbID2 = ( ( m_usPathID % 3 ) + 3 );
                }

            }
        }

    }

    /**
     * For the four listed FB types the path packs fbID1 in its high 16 bits and fbID2 in its low
     * 16 bits. For example, 0x00020005 gives 2 and 5.
     */
    public void decPathID( )
    {
        if ( ( m_usFBType == 0x5b ) || ( m_usFBType == 0x5c ) || ( m_usFBType == 0x60 )
            || ( m_usFBType == 0x5f )
        )
        {
            // 高16位为fbID1，低16位为fbID2
            fbID1 = ( ( m_usPathID & 0xFFFF0000 ) >> 0x10 );
            // An unpacked path such as 0x00000005 has a zero high half, so fbID1 becomes 1 instead
            // of 0.
            fbID1 = fbID1 <= 0 ? 1 : fbID1;

            fbID2 = ( m_usPathID & 0x0000FFFF );
        }
        else
        {
            // For other FB types, fbID2 is left unchanged.
            fbID1 = m_usPathID;
        }
        // Must come after the decoding, because it overwrites the decoded values for particular
        // boards.
        getconfigfbID1();

        // A subtp that is already non-zero is kept; only 0 counts as unset.
        if ( subtp == 0 )
        {
            setsubtp();
        }
    }

    /**
     * Leaves subtp unchanged when the board has no alarm FB list or no entry matches.
     */
    public void setsubtp( )// 按告警FB列表设置subtp
    {
        TEAlarmDataMgr almdm = TEAlarmDataMgr.getInstance();
        int cpType = TEConfigurationDataMgr.getInstance().getBoardType( this.m_ulNEID, this.m_usSlotID );
        ArrayList list = almdm.getAlarmFbList( cpType );
        if ( list != null )
        {
            int size = list.size();
            for ( int i = 0; i < size; i++ )
            {
                TEAlmFBObj fbObj = ( TEAlmFBObj ) list.get( i );
                int FBType = fbObj.m_usFBType;
                int PortID = fbObj.m_usPortID;
                int PathID = fbObj.m_usPathID;
                // There is no break, so when several entries match the same FB type, port and
                // path, the last one wins.
                if ( ( FBType == this.m_usFBType ) && ( m_usPortID == PortID ) && ( m_usPathID == PathID ) )
                {
                    subtp = fbObj.subtp;
                }
            }
        }
    }

    /**
     * Looks up the NE name before any other step, including the slot -1 case, which does not use
     * it.
     */
    public String toString( )
    {
        TENE neObj = TENEListMgr.getInstance().getNE( m_ulNEID );

        String neName = neObj.getNEName();
        if ( m_usSlotID == -1 )
        {
            if ( ( null != this.m_asonString ) && !( ( "" ).equals( m_asonString ) ) )
            {
                return m_asonString;
            }

            String monObjStr = "-";
            // FB type 0x5b gives the key "PTN_SERVICE_TYPE5B"; when the lookup returns that key
            // unchanged, "-" is kept.
            if ( ( m_usFBType != -1 ) && ( m_usFBType != 0x1e ) )
            {
                String fbNameKey = "PTN_SERVICE_TYPE"
                    + Integer.toHexString( m_usFBType ).toUpperCase();

                String fbName = TENEListUtils.getString( fbNameKey );

                monObjStr = ( fbName.equals( fbNameKey ) ) ? monObjStr : fbName;
            }
            return monObjStr;
        }
        // The result has the form NE name, optional subrack, slot, board type name and optional
        // suffix, joined by "-"; empty subrack and suffix parts are dropped along with their dash.
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType( m_ulNEID, m_usSlotID );
        String suffixString = "";
        if ( ( null != this.m_asonString ) && !( ( "" ).equals( m_asonString ) ) )
        {
            suffixString = getAsonString( boardtype );
        }
        else
        {
            suffixString = getCommonString( boardtype );
        }
        String boardTypeName = TEConfigurationDataMgr.getInstance().getBoardTypeName( m_ulNEID, boardtype );

        StringBuffer result = new StringBuffer();
        result.append( neName );
        String subrackName = TEBoardUtil.getSubrackNameFromSlot( m_ulNEID, m_usSlotID );
        if ( !( ( "" ).equals( subrackName ) ) )
        {
            result.append( "-" ).append( subrackName );
        }
        result.append( "-" ).append( TEBoardUtil.getSlotIDFromSlot( m_ulNEID, m_usSlotID ) ).append( "-" )
            .append( boardTypeName );

        if ( !( ( "" ).equals( suffixString ) ) )
        {
            result.append( "-" ).append( suffixString );
        }
        return result.toString();
    }

    /**
     * Gives the port name and FB type name joined by "-", then the ason string after a comma. With
     * port "P1", an empty FB name and ason "X", the result is "P1,X".
     */
    private String getAsonString( int boardtype )
    {
        String funBlockName = "";
        if ( ( m_usPortID != -1 ) && ( m_usPortID != 0x00 ) )
        {
            String portName = TEConfigurationDataMgr.getInstance().getPortName(
                m_ulNEID,
                m_usSlotID,
                boardtype,
                m_usPortID );
            funBlockName = funBlockName + portName + "-";
            String tempFBName = TEFuncBlockDescription.getInstance().getFBTypeName( m_usFBType );
            if ( tempFBName.equals( "" ) )
            {
                // Removes the trailing "-" so that a port with no FB name is not left dangling.
                funBlockName = funBlockName.substring( 0, funBlockName.length() - 1 );
            }
            else
            {
                funBlockName = funBlockName + tempFBName;
            }
        }

        if ( ( null != m_asonString ) && !( ( "" ).equals( m_asonString ) ) )
        {
            if ( funBlockName.equals( "" ) )
            {
                funBlockName = funBlockName + m_asonString;
            }
            else
            {
                funBlockName = funBlockName + "," + m_asonString;
            }
        }
        return funBlockName;
    }

    /**
     * Each later step may replace the name built so far: the RFU rename, the simple-mode label,
     * the subtp insertion, and finally the rebuild for boards 0x3BB/0x3CB.
     */
    private String getCommonString( int boardtype )
    {
        String funBlockName = "";
        // Simple-mode ports use the OTN mapping unless their path is 1200 or below.
        if ( m_objectType == -1 && ( !TEOTNModelDataMgr.getInstance()
            .isSupportSimpleModePort( boardtype, m_usPortID ) || ( m_usPathID <= 1200 ) ) )
        {
            // For FB 0x05 with fbID1 above 1, fbID1 and the port swap argument positions.
            if ( ( m_usFBType == 0x05 ) && ( fbID1 > 1 ) )
            {
                funBlockName = TopoUtility
                    .getPortFunBlockName( m_ulNEID, m_usSlotID, m_usFBType, fbID1, m_usPortID, fbID2, 0, 0, 0 );
            }
            else
            {
                funBlockName = TopoUtility
                    .getPortFunBlockName( m_ulNEID, m_usSlotID, m_usFBType, m_usPortID, fbID1, fbID2, 0, 0, 0 );
            }
        }
        else
        {
            // When the object type gives no NM path (-1), the raw path is shown instead.
            int nmPath = TEOTNModelDataMgr.getInstance().getNMPathFromObjType( m_objectType, boardtype, m_usPathID );
            if ( nmPath == -1 )
            {
                nmPath = m_usPathID;
            }
            String portName = TEConfigurationDataMgr.getInstance().getPortName(
                m_ulNEID,
                m_usSlotID,
                boardtype,
                m_usPortID );
            funBlockName = portName + "-" + TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath( nmPath );
        }

        if ( TESpecialAttrMgr.getInstance().isCPSupportByType(
            boardtype,
            "TE_FUNC_RTN_CFG_ODUINTERFACE",
            "RADION_ATTR_RTN_SUPPORT_SDATRRIB" ) )
        {
            funBlockName = funBlockName.replace( "ODU", "RFU" );
        }

        //处理xwdm简单模式单板的OTN类路径fb
        if ( TEOTNModelDataMgr.getInstance().isSupportSimpleModePort( boardtype, m_usPortID ) && m_usPathID == 1 )
        {
            // Applies only when the path is exactly 1 and the port is in simple mode, and it
            // discards the name built above.
            if ( FB_SIMPLE_MAP.keySet().contains( m_usFBType ) && !( DONT_HANDLE_SIMPLE_BOARDS.contains( boardtype ) ) )
            {
                String portName = TEConfigurationDataMgr.getInstance().getPortName(
                    m_ulNEID,
                    m_usSlotID,
                    boardtype,
                    m_usPortID );
                funBlockName = portName + "-" + FB_SIMPLE_MAP.get( m_usFBType );
            }
        }
        // Inserts subtp after the first field. With subtp 2, "A:B" becomes "A:2:B".
        if ( subtp != 0 )
        {
            String[] temp = funBlockName.split( ":" );
            funBlockName = temp[0] + ":" + subtp + ":" + temp[1];
        }

        // 这两种板型的该FB类型不展示端口
        if ( ( 0x3BB == boardtype || 0x3CB == boardtype ) && 0x7a == m_usFBType )
        {
            // Runs last, so it also discards the subtp insertion; 0 takes the port position and
            // the port moves to the fbID1 position.
            funBlockName = TopoUtility.getPortFunBlockName( m_ulNEID, m_usSlotID, m_usFBType, 0, m_usPortID, fbID2, 0,
                0, 0 );
        }

        return funBlockName;
    }

    /**
     * Orders by NE, slot, port, FB type, then path, using the same fields as equals. A
     * non-TEAlarmMonObjID argument is logged, and it sorts before the argument, as does null.
     */
    @Override
    public int compareTo( Object obj )
    {
        TEAlarmMonObjID tmp = null;
        try
        {
            tmp = ( TEAlarmMonObjID ) obj;
        }
        catch ( ClassCastException ex )
        {
            TELogFactory.getNormalLogger().error( "TEAlarmMonObjID.compareTo() fail!", ex );
            return 1;
        }
        if ( tmp == null )
        {
            return 1;
        }
        int value;
        if ( ( value = this.m_ulNEID - tmp.m_ulNEID ) != 0 )
        {
            return value;
        }
        if ( ( value = this.m_usSlotID - tmp.m_usSlotID ) != 0 )
        {
            return value;
        }
        if ( ( value = this.m_usPortID - tmp.m_usPortID ) != 0 )
        {
            return value;
        }
        if ( ( value = this.m_usFBType - tmp.m_usFBType ) != 0 )
        {
            return value;
        }
        if ( ( value = this.m_usPathID - tmp.m_usPathID ) != 0 )
        {
            return value;
        }
        return 0;
    }

}
