/*
 * Static helpers for path numbers: one expands a comma-separated list of single paths and ranges
 * into every path number, and two map a path ID between NE and NM numbering using the board type
 * in a slot and its grade.
 */
package com.huawei.nglct.nemgr.wdm.exc;

import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TESimpleModelUtil;

import java.util.ArrayList;

/**
 * Path conversion helpers.
 * 
 */
public class TEWDMEXCUtil {

    /**
     * Example: "1-3,7,9-8" gives 1,2,3,7,8,9. A reversed range is swapped, and only the first and
     * last numbers of a segment count, so "1-5-3" gives 1,2,3. An empty or non-numeric segment
     * throws NumberFormatException.
     */
    public static ArrayList convertPathData( String pathStr ) {
        ArrayList pathList = new ArrayList();
        
        String[] segments = pathStr.split(",");
        int len = segments.length;
        for( int i =0 ;i< len; i++ ){
            String segment = segments[i];
            String[] bounds = segment.split("-");
            int start = Integer.parseInt( bounds[0] );
            int end = Integer.parseInt( bounds[bounds.length-1] );
            if( start > end) {
                start = end;
                end = Integer.parseInt( bounds[0] );
            }
            for( int j=start; j<=end; j++){
                pathList.add( new Integer(j) );
            }
        }
        
        return pathList;
    }
    
    public static int convertPathIDNe2NM( int neid, int slotid, int portid, int pathid, int levelType ){
        TEOTNModelDataMgr mgr = TEOTNModelDataMgr.getInstance();
        TEConfigurationDataMgr configmgr = TEConfigurationDataMgr.getInstance();
        int boardType = configmgr.getBoardType( neid, slotid );
        int grade = mgr.getGradeFromBoard( boardType );
        // A board type with no grade keeps the path unchanged.
        if( grade == -1 ) {
            return pathid;
        }
        
        // Only these four level types are mapped; any other level returns the path as given.
        if(levelType==529||levelType==530||
        		levelType==531||levelType==534){
            return TESimpleModelUtil.getSimplePath( boardType, portid, pathid, 1, grade );
        }
        return pathid;
    }
    
    /**
     * Falls back to the given path when the board has no grade or getNePath finds no match (-1).
     */
    public static int convertPathIDNM2Ne( int neid, int slotid, int pathid  ){
        TEOTNModelDataMgr mgr = TEOTNModelDataMgr.getInstance();
        TEConfigurationDataMgr configmgr = TEConfigurationDataMgr.getInstance();
        int boardType = configmgr.getBoardType( neid, slotid );
        
        int grade = mgr.getGradeFromBoard( boardType );
        if( grade == -1 ) {
            return pathid;
        }
        
        int nepath = mgr.getNePath( 1, grade, pathid, boardType );
        if( nepath == -1 ){// no NE path mapped, keep the given path
            return pathid;
        }
        
        return nepath;
    }
}
