/*
 * Answers an antenna query by asking TEParseAntennaFileUtil for the matching pattern files and
 * turning each file into one output row. getAntennaInfo picks a parser by file extension: .adf
 * files are read as key/value lines, .dat and .txt files by line position and column. Both parsers
 * walk the file once, track the current polarization and the line range of its point block, and
 * add (angle, value) pairs to the H, X or V list of a TEAntennaInfo. Vendor, frequency and size
 * from the request are copied onto each result after parsing.
 */
package com.huawei.nglct.nemgr.rtn.networkatpc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.vmf.adapter.common.utilty.Pair;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TEQueryAntennaBean implements TENEMgrInterface {
    /**
     * Both parsers drop any point whose angle exceeds this many degrees.
     */
    private static final float MAX_ANGLE = 180.0F;
    // rpe field start line number
    private static final int RPE_START_LINE = 9;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        // Only the first input row is read; vendor, frequency and size are also stamped onto every
        // result.
        RowParams inputParam = inputData.getBussinessParams().getRowParams()[0];
        String interfaceType = inputParam.getParam("interfaceType").getValue();
        String antennaVendor = inputParam.getParam("antennaVendor").getValue();
        String polarizationType = inputParam.getParam("polarizationType").getValue();
        String frequency = inputParam.getParam("frequency").getValue();
        String antennaSize = inputParam.getParam("antennaSize").getValue();

        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        List<String> filePaths = TEParseAntennaFileUtil.getFilePath(
             interfaceType, antennaVendor, polarizationType, frequency, antennaSize);
        for (String filePath : filePaths) {
            // parse the file
            TEAntennaInfo antennaInfo = getAntennaInfo(filePath);
            antennaInfo.setVendor(antennaVendor);
            antennaInfo.setFrequency(frequency);
            antennaInfo.setSize(antennaSize);
            outputData.getBussinessParams().addRowParams(antennaInfo.toRowParams());
        }
        return outputData;
    }

    @Override
    public boolean isNeedOperationlog() {
        return false;
    }

    /**
     * The text before the last dot becomes the mode, and the text from the last dot on (for
     * example ".ADF" for "A1.ADF") picks the parser, ignoring case. Any other extension, or a read
     * error (which is logged), gives an info that holds only the mode.
     */
    private TEAntennaInfo getAntennaInfo(String filePath) {
        File file = new File(filePath);
        String fileName = file.getName();
        String prefix = fileName.substring(fileName.lastIndexOf('.'));
        String mode = fileName.substring(0, fileName.lastIndexOf('.'));
        TEAntennaInfo antennaInfo = new TEAntennaInfo();
        antennaInfo.setMode(mode);
        try (BufferedReader reader = Files.newBufferedReader(Paths.get(filePath), StandardCharsets.UTF_8)) {
            if (".dat".equalsIgnoreCase(prefix) || ".txt".equalsIgnoreCase(prefix)) {
                parseAntennaTxtAndDatFile(reader, antennaInfo);
            }
            if (".adf".equalsIgnoreCase(prefix)) {
                parseAntennaAdfFile(reader, antennaInfo);
            }
        } catch (FileNotFoundException e) {
            TELogFactory.getNormalLogger().error("parse antenna file failed: FileNotFoundException.");
        } catch (IOException e) {
            TELogFactory.getNormalLogger().error("parse antenna file exception.", e);
        }
        return antennaInfo;
    }

    private void parseAntennaAdfFile(BufferedReader reader, TEAntennaInfo antennaInfo) throws IOException {
        int lineCount = 0;
        int startLine = 0;
        int endLine = 0;
        String type = "";
        String line = reader.readLine();
        while (line != null) {
            lineCount++;
            String tempString = line.trim();
            // The next line is read before this one is handled, so every continue below still
            // moves the loop forward.
            line = reader.readLine();
            String[] gainArray = tempString.split(":,");
            if (tempString.contains("MDGAIN")) {
                antennaInfo.setGain(isNumber(gainArray[1].trim()) ? gainArray[1].trim() : "null");
                continue;
            }
            // A POLARI line does not continue. It passes through the checks below and is skipped
            // there while it lies outside the current block.
            if (tempString.contains("POLARI")) {
                type = gainArray[1].trim();
            }
            if (tempString.contains("NUPOIN")) {
                startLine = lineCount + 1;
                endLine = lineCount + Integer.parseInt(gainArray[1].trim());
                continue;
            }
            String[] rpeArray = tempString.split(",");
            // A point is kept only inside the block and only when it does not start with '-' and
            // its angle is at most MAX_ANGLE, which limits angles to 0 to 180.
            if (lineCount < startLine || lineCount > endLine || tempString.charAt(0) == '-' ||
              Float.parseFloat(rpeArray[0].trim()) > MAX_ANGLE) {
                continue;
            }
            fillRpeInfoForAdfFile(antennaInfo, type, rpeArray);
            if (endLine != 0 && lineCount > endLine) {
                break;
            }
        }
    }

    /**
     * Accepts an optional minus sign, then digits, then an optional fraction: "12", "-3.5" and
     * "12." match; ".5" and "1e3" do not.
     */
    private boolean isNumber(String str) {
        Pattern pattern = Pattern.compile("-?[0-9]+\\.?[0-9]*");
        Matcher isNumber = pattern.matcher(str);
        return isNumber.matches();
    }

    /**
     * H/H goes to rpeH, H/V to rpeX and V/V to rpeV, each pair holding the angle and the second
     * column. The checks are independent, so text that holds several of these adds the point to
     * each list.
     */
    private void fillRpeInfoForAdfFile(TEAntennaInfo antennaInfo,
        String type, String[] rpeArray) {
        if (type.contains("H/H")) {
            antennaInfo.getRpeH().add(new Pair<>(rpeArray[0].trim(), rpeArray[1].trim()));
        }
        if (type.contains("H/V")) {
            antennaInfo.getRpeX().add(new Pair<>(rpeArray[0].trim(), rpeArray[1].trim()));
        }
        if (type.contains("V/V")) {
            antennaInfo.getRpeV().add(new Pair<>(rpeArray[0].trim(), rpeArray[1].trim()));
        }
    }

    /**
     * Lines before RPE_START_LINE are ignored, and the first token of that line is the gain. A
     * line containing HH, HV or VV opens a block: its first token is the type and its last token
     * is the point count.
     */
    private void parseAntennaTxtAndDatFile(BufferedReader reader, TEAntennaInfo antennaInfo) throws IOException {
        int lineCount = 0;
        int startLine = 0;
        int endLine = 0;
        String type = "";
        String line = reader.readLine();
        while (line != null) {
            lineCount++;
            if (lineCount < RPE_START_LINE) {
                line = reader.readLine();
                continue;
            }
            // Tabs become spaces and the split is on single spaces, so runs of spaces leave empty
            // tokens. "5.0   -30.2" gives "5.0", "", "", "-30.2", which is why the value is taken
            // from the last token.
            String tempString = line.trim().replace("\t", " ");
            line = reader.readLine();
            String[] rpeArray = tempString.split(" ");
            int length = rpeArray.length;
            if (lineCount == RPE_START_LINE) {
                antennaInfo.setGain(isNumber(rpeArray[0].trim()) ? rpeArray[0].trim() : "null");
                continue;
            }
            if (isContainRpeDirectionStr(tempString)) {
                type = rpeArray[0];
                startLine = lineCount + 1;
                endLine = lineCount + Integer.parseInt(rpeArray[length - 1].trim());
                continue;
            }
            // Headers are checked first, so a header placed directly after a block's last point
            // opens the next block. Any other line past the end stops parsing. This never triggers
            // before the first header, while endLine is still 0.
            if (endLine != 0 && lineCount > endLine) {
                break;
            }
            if (isNotReadLine(lineCount, startLine, endLine, tempString, rpeArray[0].trim())) {
                continue;
            }
            fillRpeInfoForDatOrTxtFile(antennaInfo, type, rpeArray, length - 1);
        }
    }

    private boolean isContainRpeDirectionStr(String lineStr) {
        return lineStr.contains("HH") || lineStr.contains("HV") || lineStr.contains("VV");
    }

    private boolean isNotReadLine(int lineCount, int startLine, int endLine, String lineStr, String rpeValue) {
        return lineCount < startLine || lineCount > endLine || lineStr.charAt(0) == '-' || Float.parseFloat(rpeValue) > MAX_ANGLE;
    }

    private void fillRpeInfoForDatOrTxtFile(TEAntennaInfo antennaInfo,
        String type, String[] rpeArray, int index) {
        if (type.contains("HH")) {
            antennaInfo.getRpeH().add(new Pair<>(rpeArray[0].trim(), rpeArray[index].trim()));
        }
        if (type.contains("HV")) {
            antennaInfo.getRpeX().add(new Pair<>(rpeArray[0].trim(), rpeArray[index].trim()));
        }
        if (type.contains("VV")) {
            antennaInfo.getRpeV().add(new Pair<>(rpeArray[0].trim(), rpeArray[index].trim()));
        }
    }
}
