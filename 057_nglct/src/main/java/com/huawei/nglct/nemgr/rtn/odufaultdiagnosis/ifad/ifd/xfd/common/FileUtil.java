/*
 * Builds an HTML ODU test report in three stages that share only the file path, and moves or
 * merges files on disk. CreateResultHtmlFile creates or truncates the report and writes the head,
 * two inline images and an ODU information table. WriteResultToHtmlFile then appends a result
 * table built from a map of test item names to result strings. SaveResultHtmlFile appends the tags
 * that close the body and html elements. Callers must pass the same path and call the stages in
 * that order, because the first discards existing content and the later two open the file in
 * append mode; CopyFile stands apart from the report stages.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.ifd.xfd.common;

import com.huawei.core.util.string.FilterExceptionUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.ifd.xfd.entity.XMCCommonEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Map;

/**
 * Stateless holder of static helpers and constants; the only state between calls is what has
 * already been written to the file named by the caller.
 */
public class FileUtil {
    /**
     * The four TEST_ITEM names serve both as the keys looked up in the result map and as the
     * labels printed in the report, and WriteResultToHtmlFile visits them in this order: base
     * information, PLL, transmit, receive.
     */
    public static final String TEST_ITEM_BASE_INFO_TEST = "Base information Test";
    public static final String TEST_ITEM_PLL_CLOCK_TEST = "PLL Test";
    public static final String TEST_ITEM_TX_TEST = "Transmit Channel Test";
    public static final String TEST_ITEM_RX_TEST = "Receive Channel Test";
    /**
     * Printed in a failing row, and as the final verdict when any listed item fails or the result
     * map is empty.
     */
    public static final String RESULT_FAIL_STRING = "FAIL";
    /**
     * The only result value counted as a pass; a map value must equal this string exactly,
     * including case and spacing, for its row to show as passing.
     */
    public static final String RESULT_PASS_STRING = "No Abnormalities";
    public static final String JSON_KEY_TESTITEM = "TestItem";
    public static final String JSON_KEY_TESTRESULT = "TestResult";

    /**
     * 拷贝文件
     */
    public static void CopyFile(String oldFilename, String fileName) {
        // Any exception, such as a missing source file, is logged and swallowed, so callers get no
        // signal of whether the move or merge happened.
        try {
            File oldFile = new File(oldFilename);
            File fout = new File(fileName);
            // If the target does not exist, the source is moved by renaming. Otherwise, or if the
            // rename does not succeed, the source bytes are appended to the end of the target.
            if (fout.exists() || !oldFile.renameTo(fout)) {
                int byteread;
                // The 1024-byte buffer bounds memory use; read reports how many bytes it filled
                // and only that count is written, so a 2500-byte source goes out in chunks of
                // 1024, 1024 and 452 before read returns -1.
                byte[] tempbytes = new byte[1024];
                FileInputStream in = new FileInputStream(oldFile);
                // The true flag opens the target in append mode, so its existing content is kept
                // and the source bytes follow it.
                FileOutputStream out = new FileOutputStream(fout, true);
                while ((byteread = in.read(tempbytes)) != -1) {
                    out.write(tempbytes, 0, byteread);
                }
                // Both streams are closed only on this normal path, after the copy loop has
                // finished.
                in.close();
                out.close();
            }
            // Runs in both branches. After a successful rename the source path no longer exists,
            // so this delete has nothing to remove; after the append it removes the source,
            // completing the move. Its boolean result is ignored.
            oldFile.delete();
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Exception" + FilterExceptionUtil.filterException(e));
        }
    }

    /**
     * 创建HTML文件
     *
     */
    public static void CreateResultHtmlFile(String fileName, XMCCommonEntity xmcComm) {
        // writer stays null if the file cannot be created or opened, which is why the finally
        // block checks it before closing.
        PrintStream writer = null;
        File file = new File(fileName);
        try {
            // An existing file is not deleted here, but opening it without the append flag on the
            // next line truncates it, so each call starts a fresh report.
            if (!file.exists()) {
                file.createNewFile();
            }
            // PrintStream reports write failures through an internal error flag rather than by
            // throwing, so only failures to create or open the file reach the catch block.
            writer = new PrintStream(new FileOutputStream(file));
            StringBuilder stringHtml = new StringBuilder();
            // The head declares UTF-8, and the body opens a centered div of 80% width holding two
            // images inlined as base64 data URIs, the second floated right, so the report needs no
            // separate image files. The body and html elements are left open for the later stages
            // to fill and close. Entity values are concatenated into the table cells: a null
            // getter result shows as the text "null", and the frequency band gets a "G" suffix, so
            // 23 becomes "23G".
            stringHtml.append("<html>")
                    .append(" <head>")
                    .append(" <title>Test Result</title>")
                    .append("  <meta name=\"content-type\" content=\"text/html; charset=UTF-8\">")
                    .append("</head>")
                    .append(" <body >")
                    .append(" <div style=\"width:80%;margin-top:2%;margin-left:10%;\">")
                    .append(" <img src=\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAE4AAABPCAIAAADKlGTvAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAAJcEhZcwAADsMAAA7DAcdvqGQAABR0SURBVHhe7VsHXFPn2n8J1Nvbr+2tXdaKq8qoQGTvQAJ2gN762eFoiwMFB7IDCQEEF2qdDLVVq1SlrQMVkCmOYntbV9X2KrQVW+sGwgiZ55wk93nPCSsJEEVa+rv3/A4Yw8k57/95/s9+g7T/NQf6r0GqHZhQNWqtRgOn5lEqYkBCVWvUFKWm1Go18QixDkioGo1CQ1GUXP0IgWoHKoFJrVZ1cw9xdY2WbAXAGi0FPwyrHxr+QNQqoAF41LVPqIPPE6eCVHfz1QAV3qQoDVjxwx4DGGrtp0TRKPKoLVlgLT03kxRfBFU/PNCBSWCdVmt3UYWjyDIXqsxNXWSnKHlVUZ1OKm4wf9Wq1fCP+kF89EDW6i6qwIoqdYOTLHOmStiKglGqCo7i+g41pQBCkySpIR9AzQMc6lgGKlXqoixzUle4kCV2VMEr5OkZxN1jEIiwBZt8/FWguqtKnYkyd3WJm7rclSq2IkscyLMxijtXwIDhpDSERk327LT+KlDd1KXumMmlbkSZm/KYu/zgOEXWPxqiXm7dm66Q1IN6VQCYIrXdu+iBDpUscW3jsBtV7q4ucycOOih2jpFmDpPmvNS0eGTT1Ceb491aT+1WqTWgXvqgI7HBMXChkrW71EXYLalKXIhyV3WlG1nsSOZaEZtHyjYOVWRaqnKGSaNGSELHSkKGNk4f3LryLdmVE2DAcMoJaQfwNswDFypVm0sVjAE1ass9NAB4/zj5VkvFppeVWcMV2cOV2cOU2ZbSqJGS0DGSea9IwsZIP3iqYebQli2R8rpahTG1DlCoYHvUtV3KEhuqwlVzwF65fYx001D5xqHKTEtFlqUi2xJw6kFtmTe6de4I8YynpPOtJIWZFCHVo/BAhApLBKsjqrOJ/S8qdo6Tbxqm2PgCMBaDpE951jBFVletzhuNdTvvldbwEa2zhzZNf6pF6KU4k6/BdNYdAxSqWq2R3zze+skY6SoL2YYhyqyRgK1HqBgnzeSRLWEjJGEjWmc9JZkxqHpFAtUWfAciVHCgkNnDConm32TlixWbnpV+9DRQV541nNanEa22ho6RzhvdEj5KMm+0cv7LxMJhv4U4bXd7c61HBEnqsA5EqO2Ug4iBA+bvp+UH32pdM0i57jlF5iijUFvCRzaHjVSEj6IWDb8/x6p4QlCGXWi89ZwcXqK6LXkc0FChDQFZgRLUq1HLf8yT7WLL1/xNuXGIHFtsu62OpXlrRS0Y1jr35e+meGc6zk4cNzeFHZZiMy3TL05N6WLswIaq0VC4+aKmcCGjpRRi2TcZkuwRso8el2YC4JGt0SOlc0YR4SOUi4Zdneb0sdd0oW2YiD1nqcPs5exZaTYzN/Hi4eMMTQY0VMOMB/isbKhWHA2Rrx8sWz+4NWYEudDy11mvHvT7/6Xs8CT2wmVsADl7KXv2Moc5aTYfZvon/DUIbAhVTRGgI7lWK/vtFFEcdD9yeGXQhJWOcwXj5gC8DPvZy+3nANpeoAKnKbDgTsUutOwIStVdixLyaoZXOAZqwM+BTT1848fEUkxFkjK1Spf9Hfm2yPW9VJuQVPu5GQ6hK+1C0+1np4+f1QtUWCNJ4GKI1JI37tbfuFNPqtuSZ7314/4sLEwDlQRByQhprbK1liRxqO53oHT5IgMOn7vWMP/jZrbotM37R6yDtjq8u9Jh9hJ2WJpj6LLxs3uBCtqEpV6que0XnvPM6ymDJ4hcQ9au23NM3Nyqk3c7DtAyeAvAeesQWc5RHXqZKByhqHxN+eteEzXzMJe1PV11q0mSdrDFWSh2Etb5pnzNnlZm/Wal9cTDNpOz7aYvHT8znT0nHQwVLLZ7W9WIW6RjpyxD7AjESUB+iciTjxwXv/LWyq37v6YokCZUgiS4Q7VaAd6bbLygOPI8ud+CPPSc6tCzxP5BxJfmygtRKlLVh56evhCgdUSQkDhhZbZKlbJtlU2By5rt+E2ctHpOWpNf+mm7qSVWweU2E8teDSq1mrjH5r217A+XOM1a4jhnmUNo2tiQbOyBDVKI8m+vIOdoxBUhXhLiicx4QhZPhDzj0fgoTujm05d+ZhZCgAUDhao3qz5HxOEhxOEX6RNePKuEd2q3P0IaA32gRsGkrfih+Z0NDfZxTZ7JgLPZJ7XBd0kzJ63KbupR66BSm4lHAa118DGr10ttJu2xey9j/IepTiFJ1h/k+PGNQP36Yg1y4yO/BMQVwmkWIDILSGIFiliBAuQRM8g7MXlLoZLAEoIfRW2uYh8iDg0ljjzfBvVF4sDj8spAAtt8nw9aYDhVuvRbU+S2Omd+g6uoyW9pI2dJky8+9aCW2k4stp1Ubj0JNFxhPemo7eTcce+m2ExdzwGoBnFVplJyQjchl2gWL4XlLzQDlWL1Yg2jgCTEESCHaP/wjTU37mLdKm6rStiqg48T+cPJQ8MArerIS9S+ZxTF7iSB2d6XA2Aq1RqivkWWtr/ORVDnmCDmALbUBs4SeAEnANaHajMRdAsqLbYOLrUOLrcKLrF+I/cFXq53FPTJu6QQzJTgyrVbY95eghwjETcFs1cHlQEsZAFg17ghr6Uf+/YqRnv3G1XRSGWeuTL/SfLwYPLAk8o8RHyf0heQzGfBxyvAJdQ1S5buF3smN9rzm311IDHmnqBOLLEOLrEJLhzOK3je//xk/r3vLrWvR5ctgaMhSVza/X6v/v2Uncg9FnnFowAB4iVjrfKSzHhJ5lwha0IS8uI/7hP/eckZuFgtvaE8H6EsZZOHn6NKrLQ/L8XvSeXiJgjyugOcSvsBAu3azsTUwg69a9ceoEKQB26AJUh/viOJzr3lzBe7JTEqbQEC+6XVd7VVUGmxTVCF7aTi0a8XDvap9Jl58/NieFZnx2E0MdQUf/Oje8g6cEi00TJabdMtT4h8hCzP6M+KvsVogWwysVoKTkt+qbo+fPn+0ZNXDQlK8Q1bv6voO2xvlJKxFQCkVGJpSuTys/++du6HXwicC8AfIJnvtnMNaMEzSU9cbZy2qdEhvsUjBbTa5J8mBufUyS1VgGeyeiP/Rf+KsZNqMnbIGvVbEPAcfaiEGkIKFr1CSQiyj7Dc+dgJd0LLChBZBKQgX9FjntEFX+no0SynIjYUgetCjguRbyzyTURuichuIX/dlzhI6YSLRVxw8vKrby838+azvBNdpq3KLfkXRttN6xqnYlDcAOXAP0FrbOfxuteWie3iGzlpDV2hFg0LKBoacGHBiubq6yA/SNwMZxz6UCE7oE8d6crP19hMWYFco4DAZtwkxE0CzwxOy5zW7dPcpIs/3/q9rsFhxnImIGO/DTyHawJEiCtA9uF5pWcxFvqO//rh18c845B7HPgCbBoeMYi9aPmnpYzSjWSgwGx6NRo1TlrgkN9ubFhxQOwmqHNKlPimnmZPLRoRWPgC53jQgjuVOpaByUCaani33iubm/ebPUO3IKdIcFRm/kIEJ01m7KU8BbbvLXUJWY3c+WbYqnV/Yi4whwvc4zhh2TjzgCSZUHjNBQ8fZz4BcGI/h8niK2R5xX1f8xu2he5p3GHutMbkl643LdpRz44rezGgePyU69sPECrs9o33f9s+3DtUEHi9pMV/fg5yisJoQbcMVK7ob+C3gLRegscCUi3aRNBu2EAE5JP80puprXIwN23+se+RY6w5L6X9DqBYC7gDOz57byWj186QjL4GZYFl41KOJGQHzvyU9mnL3XpgLB5ngOmBSLu/Re9QGWGLJa1201cjj1hAqAPDBdiJmNi8ZDN/eAHv074aOByYzAoEwici+8jg6M2M1/ln7E7kEotV3ebksFeH1+yYHQeqegWpu4Cem2OWMMU67WOxB8fjml5E1TvU9kWc/uHGIA9gHUSgTtlFl9iL8w0WN3EQGKqXALnETIneXHu7Du5w86548AQh8jNguLdwyOuJN+43mahVUyVi7DpToTLEmJa6B7lGd00tOoci+rW/CDnxHaavPnQC/DMWOnyw8ORlnHUGdIHKAvN25q/YVc4szBQC/yFQaayHT11AbjHgh42iNQ8UId8E5BoTseZgSwvUldhTMKza8EUVcjKQkZ/oCa6g5ub9vgAw/bOmapXOZzTVtfew+zHwQLSJChFHaOYauy3/Kx3ITnlB8pYC8Gr6AvLkO89aT1CPcnNSD8hNhkp3Hi5cvW7uG28I1QxCqH8Sconcnn+awQmRvy0W4v+nbi0Cn4QjbWfbdo58J+kzfN8+becwVa+mQmVsNSvvhD4PuZA8JWNH6hQbsT6fgWn48DWfHUfOsYjXFapr1IwleYyZmrrePlxnKlR4hFylsp+xHnkldOWhyALHT+Hod1Y1S8A+1VA3GK4nr/gMJA96OQZyi54qyh04UCFe6dSU9XkZ5ACsrl4U5xLgSB0XrNxZjNWDWzJGMtqLNTfMfcE5J3YRk2csb0E2Pfv9I47etIr76yqIzncbmi2Dk5A3DaxrHQvRxcI37tyV6z2sV6aQ2U5dg3ziu3zWl/9C0NK6JvEfAdSk7j5dxcdl5iPHKLPAFEiM9B2pr9By8op6iZG6icFANxi1i9bt17NzM38BcovaV9lRPfcr5t60Sj+8+tfbT0ItwuGzeICzSxqA/+srHDs5Q6roKMf1Vkwnrdqq76+aQ0kI6SS+CV0PQNblEf/6wg20dzfO/EcI3hSomhkpe6GOQ5Du6aeBUNYJkG/80Enp9S1tHWOD1dH1Ge5A8OZnI+co80CAim/FwoVhCnKJ+KL8HHyIgsbqI0RmcKveoVZd/MXcK4EFnWH9bpOuyQaVioV3zFfndd1Tw9XSs0McgYqrLiKXxayAjiYOC6Kxt/DZ15Iu/nITq/ZPgYq34OJhjIa78GNYHwTP7lJfVkAqco39IAUnA3iKo6uiu6yamX3AsHRC9HYIsNBkhgoeiiEobnAR75U06p/JVT/ohAXFLRRrsA+ph/1WDyGTbrXKtE/zjl2ABuJjgalmkN8ashfe4QotuMlmkEW4Lzpw4gJGawxqu8YuXLkxyA84n2jOFQGBOxXxCdDT2JB3SqGE2htfDtlzX3b/GsqiJwIrZIpXp32EPPjQ+AYl4Fa4EbQiqLZZ3ATkk/SPQEHlxV+6kTcucZR0Nzzjs3Jw5p2rfAvoV0EJwcElkfOHG7flV91paHgIvfX8kZ6gZu89Bjm6GS8Fd0aM46TVQs8BQLHIm/9//oJP9p1iogtzQLcFpt5gDvCvCoajmJXq95fshsDD4mInzGDGlA5IxHr2hEI3akhw2pT4bWt3lx47W/Pv6zfrxE1SmVzBdBhpneN2E3bafdgk2/6dj7vi5iHB6cA0ll7iyijWCHIBDkUcKEGj/MOyviw9WyfuLjcg5CpyUtRW5BQBOAEtbs10OUUISA4NN9dYmJKZ+/At31pmO3W13Yx1HnOyVu6okMlwhQibYOh9MKYeRrTKfBUgNvMwclj8GOgKtx26tIKxK/bhgw5RQHLHKsEP40ahAAUmAeeRY8xLE1N5C3NCV3zBzzmakFMUn1WYlXfyl9+Z6lQlV6reTvgUt5rx0ARMA3yBzjNDrDbnJuBWTuASbDiQaUAZ7B2HvOORezyyi/QJXXuvDssRT+lMPvShYlpotTXXbj4B0cVPYCBveLwAmilZ+44Hx25FDgtYvFRoJjGyYCZaZsAC6CrB0n2FeGWgGecoPOOD346LnvEXbDtwigkrkF7zNx6CvgxyizObILTgAYPa3QHTqYIT3mEEQZ+QgcPj2Avf5X+CTeFBSiKDPjDdIpmenIucYjp3ujsU6873nLUeFiqXy6cKtgMJsci7TACM9yhw0wwWCoWRU0Rh1Y/tyiioumz7bgZiR8N9cH1v1M/rvQm9AY+Y7y5fe6BI3A6144tZJy/8jL0uTB/1n0ondK6xZafxeIo51uSW/x3I7AoFGlAA9Amd7m4iMBfSI6EFTH1c43zmZVJqiNkEDNzgJo0SWdqWo0PfTEGO0dBSpiv49kwbPD/IDuwIVIpJTnMHxoKRG/bglqrpR9t4Cns0TF7Y+c8J2wiM0qtgoANqPkGAnGPeiNpGu8AOMzn7Y23A/E2Ynx6xFlDldAcVC44mISfBclJGUzMubjsv9E69eNPuEx6z1mCaOMVig4cZCgw7sWngEyQF1LAIAB0kI3ZUfuV503HClTqoYN54N7hWu7viPOQMOJBCjOmkVdzs9ROxXCKrLv2EvR/Ej04uAfSzu/is88yNyDkSdxtgZtMDD73irN5eI5UzqQIjN/hqhS6QgAzPXL7+0c7S4Ljtwyev+jsvHbnFI+fF0M3BxT304sDsx0dOS9pBKCGhenC3BCkOaLRRIrF+bxXyTGQF8M3aW9tMLx98g1PEtJQ9WBUwFMFfc9HppL0WJyjyyMnLH6TsHhIMSXw0XpZbLB5eAsNBUXCCUXjEI9vw1TuZdn4HVmAzBF+97nyLVF5z7V7FN9V7j57J2Xdy2fYS0ZaipM0FhysvqNVQG+CIbbq5ts9X8bq3HzmFvb9RH+MvGOQVf7n6himcuVffdLTqUtqW4rcTPvOZl2351orngpY9/Vrq02+mOYVkZH9xHBsqrLVtnm3KPft+TTtULOH4dYWwq8UI98AfOEfNy4AJIp6MdfdUJn3RoxSpocQt8rpG6a26xtv37ipVNG8BKtXzhKXv0PTv0OaBmcb0LsgEY+kEDW/7oDHDPpdkxIkbzBPU0rsgjLaOOqyOISX+Tf8YDfF4vy+Tzj9AWtd36O1Q8RKv/X7/ScjIvBMtuAIcA3ECSM8OnWLiNxW0Yej7Q/+cO3TEVYhxsISc/SchH0Re4ELpMRTkTPYR9tNW329soVVqbOD756z8gZ/akS3RSPFPXtk5m3dgOpwIUfQJbmKIcMfte000Kx/Asz/wQvr/AwY5MN18aJXKq85eLTr5/U+/6mZHsEei/xfTv08wgAqpWtv2LebJMIwmYG9B1zf7d1H9c3eDIo7OhelndYrw/fPsP/iuvXcM/+AF9d/j/ge1/2T75935f1r982Tff0/+DzhOI6am17DxAAAAAElFTkSuQmCC\">")
                    .append("<img style=\"float:right;\" src=\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAF4AAABcCAIAAABoeJUyAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAAJcEhZcwAADsMAAA7DAcdvqGQAACOdSURBVHhe7VsHWBRXuz6DXRMb0vtSRJBiwd57N8YSNXaNJTFqzG/7NbYkGs4MMwACAmKHwZaVAHAqAAhggjGJJTGWkKjRGHuXzlJ24fz/d+6c9bCAbMOCcc3zPffZZeCcme98p5Ft/+v/ADpY/0+QaocO1qNWa7S/gFPzKBUxIKGqNWqKUlNqtZp4hFgHJFSNRqGhKEqufoRAtQOVwKRWq7q5h7i6RTZlKwClaCn4wVj90PAHolYBDcCjrn1CHXyeOBWkultQCajwJkVpwIof9hjAUGs/JYpGkUdtyQJr6bmZpPgiqPrhgQ5MAuu0WruLKhxFlrlQZW7qIjtFyauK6nRSSYP5q1ath3/UD+KjB7JWd1EFVlSpG5xkmTNVwFYUjFJVcBTXd6gpBRCaJEkN+QBqHuBQxzJQqVIXZZmTusKFLLGjCl4hT88g7h6DQIQt2OTjrwLVXVXqTJS5q0vc1OWuVLEVWeJAno1R3LkCBgwnpSE0arJnp/VXgeqmLnXHTC51I8rclMfc5QfHKbL+0RD1cuvedIWkHtSrAsAUqe3eRQ90qGSJaxuH3ahyd3WZO3HQQbFzjDRzmDTnpabFI5umPtUc79Z6ardKrQH10gcdiQ2OgQuVrN2lLsJuSVXiQpS7qivdyGJHMteK2DxStnGoItNSlTNMGjVCEjpWEjK0cfrg1pVvya6cAAOGU05IO4C3YR64UKnaXKpgDKhRW+6hAcD7x8m3Wio2vazMGq7IHq7MHqbMtpRGjZSEjpHMe0USNkb6wVMNM4e2bImU19UqjKl1gEIF26Ou7VKW2FAVrpoD9srtY6SbhsrXD1VmWiqyLBXZloBTD2rLvNGtc0eIZzwlnW8lKcykCKkehQciVFgiWB1RnU3sf1Gxc5x807DyjeBUi/YV+BNh9czhUOM1E/4cNq0cemwS4BG9urYp8UNPvNSouyBOW3RvIRH6TIngaTGfmrE4SOkHT0ET4VHp2B4yaPgFqDSbmJu4yU5R8qqiOp1U3GD+qlWr4R/1g/jogazVXVSBFVXqBidZ5kyVsBUFo1QVHMX1HWpKAYQmSVJDPoCaBzjUsQxUqtRFWeakrnAhS+yogldI0mP9eghBzc+zDiDCbgHQTuqzlj9l1F1VqkzUeauLnFTl7tSxVZkiQN5NkZx5woYMJyUhtCoyZ6d1l8Fqpu61B0zudSNKHNTHnOXHxynyPpHQ9TLrXvTFZJ6UK8KAFOktnsXPdChkiWubRx2o8rdHWTuxEEHxc4x0sxh0pyXmhaPbJr6ZHO8W+up3Sq1BtRLH3QkNjgGLlSydpe6CLslVYkLUe6qrnQji/3IXCti8kjZxqGKTEtVzjBp1AhJ6FhJyNDG6YNbV74luXICDBhOOSHtAN6GeeBCpWpzqYIxoEZtuYcGAO8fJ99qqdj0sjJruCJ7uDJ7mDLbUho1UhI6RjLvFUnYGOkHTzXMHNqyJVJeV6swptYBChVsj7q2S1liQ1W4ag7YK7ePkW4aKt84VJlpqciyVGRbAk49qC3zRrfOHSGe8ZR0vpWkMJMipHoUHohQYYlgdUR1NrH/RcXOcfJNwxQbXwDGYpD0Kc8apsjqqtV5o7FuQ8+QUv4jhcPqgr7UkCxob5OSi5zKr2SVS2WblpF+9ORTV5413BanEa22ho6Rzhvdkj1KMm+0cv7LxMJhv4U4bXd7c61HBEnqsA5EqO2Ug4iBA+bvp+UH32pdM0i57jlF5iijUFvCRzaHjVSEj6IWDb8/x6p4QlCGXWi89ZwcXqK6LXkc0FChDQFZgRLUq1HLf8yT7WLL1/xNuXGIHFtsu62OpXlrRS0Y1jr35e+meGc6zk4cNzeFHZZiMy3TL05N6WLswIaq0VC4+aKmcCGjpRRi2TcZkuwRso8el2YC4JGt0SOlc0YR4SOUi4Zdneb0sdd0oW2YiD1nqcPs5exZaTYzN/Hi4eMMTQY0VMOMB/isbKhWHA2Rrx8sWz+4NWYEudDy11mvHvT7/6Xs8CT2wmVsADl7KXv2Moc5aTYfZvon/DUIbAhVTRGgI7lWK/vtFFEcdD9yeGXQhJWOcwXj5gC8DPvZy+3nANpeoAKnKbDgTsUutOwIStVdixLyaoZXOAZqwM+BTT1848fEUkxFkjK1Spf9Hfm2yPW9VJuQVPu5GQ6hK+1C0+1np4+f1QtUWCNJ4GKI1JI37tbfuFNPqtuSZ7314/4sLEwDlQRByQhprbK1liRxqO53oHT5IgMOn7vWMP/jZrbotM37R6yDtjq8u9Jh9hJ2WJpj6LLxs3uBCtqEpV6que0XnvPM6ymDJ4hcQ9au23NM3Nyqk3c7DtAyeAvAeesQWc5RHXqZKByhqHxN+eteEzXzMJe1PV11q0mSdrDFWSh2Etb5pnzNnlZm/Wal9cTDNpOz7aYvHT8znT0nHQwVLLZ7W9WIW6RjpyxD7AjESUB+iciTjxwXv/LWyq37v6YokCZUgiS4Q7VaAd6bbLygOPI8ud+CPPSc6tCzxP5BxJfmygtRKlLVh56evhCgdUSQkDhhZbZKlbJtlU2By5rt+E2ctHpOWpNf+mm7qSVWweU2E8teDSq1mrjH5r217A+XOM1a4jhnmUNo2tiQbOyBDVKI8m+vIOdoxBUhXhLiicx4QhZPhDzj0fgoTujm05d+ZhZCgAUDhao3qz5HxOEhxOEX6RNePKuEd2q3P0IaA32gRsGkrfih+Z0NDfZxTZ7JgLPZJ7XBd0kzJ63KbupR66BSm4lHAa118DGr10ttJu2xey9j/IepTiFJ1h/k+PGNQP36Yg1y4yO/BMQVwmkWIDILSGIFiliBAuQRM8g7MXlLoZLAEoIfRW2uYh8iDg0ljjzfBvVF4sDj8spAAtt8nw9aYDhVuvRbU+S2Omd+g6uoyW9pI2dJky8+9aCW2k4stp1Ubj0JNFxhPemo7eTcce+m2ExdzwGoBnFVplJyQjchl2gWL4XlLzQDlWL1Yg2jgCTEESCHaP/wjTU37mLdKm6rStiqg48T+cPJQ8MArerIS9S+ZxTF7iSB2d6XA2Aq1RqivkWWtr/ORVDnmCDmALbUBs4SeAEnANaHajMRdAsqLbYOLrUOLrcKLrF+I/cFXq53FPTJu6QQzJTgyrVbY95eghwjETcFs1cHlQEsZAFg17ghr6Uf+/YqRnv3G1XRSGWeuTL/SfLwYPLAk8o8RHyf0heQzGfBxyvAJdQ1S5buF3smN9rzm311IDHmnqBOLLEOLrEJLhzOK3je//xk/r3vLrWvR5ctgaMhSVza/X6v/v2Uncg9FnnFowAB4iVjrfKSzHhJ5lwha0IS8uI/7hP/eckZuFgtvaE8H6EsZZOHn6NKrLQ/L8XvSeXiJgjyugOcSvsBAu3azsTUwg69a9ceoEKQB26AJUh/viOJzr3lzBe7JTEqbQEC+6XVd7VVUGmxTVCF7aTi0a8XDvap9Jl58/NieFZnx2E0MdQUf/Oje8g6cEi00TJabdMtT4h8hCzP6M+KvsVogWwysVoKTkt+qbo+fPn+0ZNXDQlK8Q1bv6voO2xvlJKxFQCkVGJpSuTys/++du6HXwicC8AfIJnvtnMNaMEzSU9cbZy2qdEhvsUjBbTa5J8mBufUyS1VgGeyeiP/Rf+KsZNqMnbIGvVbEPAcfaiEGkIKFr1CSQiyj7Dc+dgJd0LLChBZBKQgX9FjntEFX+no0SynIjYUgetCjguRbyzyTURuichuIX/dlzhI6YSLRVxw8vKrby838+azvBNdpq3KLfkXRttN6xqnYlDcAOXAP0FrbOfxuteWie3iGzlpDV2hFg0LKBoacGHBiubq6yA/SNwMZxz6UCE7oE8d6crP19hMWYFco4DAZtwkxE0CzwxOy5zW7dPcpIs/3/q9rsFhxnImIGO/DTyHawJEiCtA9uF5pWcxFvqO//rh18c845B7HPgCbBoeMYi9aPmnpYzSjWSgwGx6NRo1TlrgkN9ubFhxQOwmqHNKlPimnmZPLRoRWPgC53jQgjuVOpaByUCaani33iubm/ebPUO3IKdIcFRm/kIEJ01m7KU8BbbvLXUJWY3c+WbYqnV/Yi4whwvc4zhh2TjzgCSZUHjNBQ8fZz4BcGI/h8niK2R5xX1f8xu2he5p3GHutMbkl643LdpRz44rezGgePyU69sPECrs9o33f9s+3DtUEHi9pMV/fg5yisJoQbcMVK7ob+C3gLRegscCUi3aRNBu2EAE5JP80puprXIwN23+se+RY6w5L6X9DqBYC7gDOz57byWj186QjL4GZYFl41KOJGQHzvyU9mnL3XpgLB5ngOmBSLu/Re9QGWGLJa1201cjj1hAqAPDBdiJmNi8ZDN/eAHv074aOByYzAoEwici+8jg6M2M1/ln7E7kEotV3ebksFeH1+yYHQeqegWpu4Cem2OWMMU67WOxB8fjml5E1TvU9kWc/uHGIA9gHUSgTtlFl9iL8w0WN3EQGKqXALnETIneXHu7Du5w86548AQh8jNguLdwyOuJN+43mahVUyVi7DpToTLEmJa6B7lGd00tOoci+rW/CDnxHaavPnQC/DMWOnyw8ORlnHUGdIHKAvN25q/YVc4szBQC/yFQaayHT11AbjHgh42iNQ8UId8E5BoTseZgSwvUldhTMKza8EUVcjKQkZ/oCa6g5ub9vgAw/bOmapXOZzTVtfew+zHwQLSJChFHaOYauy3/Kx3ITnlB8pYC8Gr6AvLkO89aT1CPcnNSD8hNhkp3Hi5cvW7uG28I1QxCqH8Sconcnn+awQmRvy0W4v+nbi0Cn4QjbWfbdo58J+kzfN8+becwVa+mQmVsNSvvhD4PuZA8JWNH6hQbsT6fgWn48DWfHUfOsYjXFapr1IwleYyZmrrePlxnKlR4hFylsp+xHnkldOWhyALHT+Hod1Y1S8A+1VA3GK4nr/gMJA96OQZyi54qyh04UCFe6dSU9XkZ5ACsrl4U5xLgSB0XrNxZjNWDWzJGMtqLNTfMfcE5J3YRk2csb0E2Pfv9I47etIr76yqIzncbmi2Dk5A3DaxrHQvRxcI37tyV6z2sV6aQ2U5dg3ziu3zWl/9C0NK6JvEfAdSk7j5dxcdl5iPHKLPAFEiM9B2pr9By8op6iZG6icFANxi1i9bt17NzM38BcovaV9lRPfcr5t60Sj+8+tfbT0ItwuGzeICzSxqA/+srHDs5Q6roKMf1Vkwnrdqq76+aQ0kI6SS+CV0PQNblEf/6wg20dzfO/EcI3hSomhkpe6GOQ5Du6aeBUNYJkG/80Enp9S1tHWOD1dH1Ge5A8OZnI+co80CAim/FwoVhCnKJ+KL8HHyIgsbqI0RmcKveoVZd/MXcK4EFnWH9bpOuyQaVioV3zFfndd1Tw9XSs0McgYqrLiKXxayAjiYOC6Kxt/DZ15Iu/nITq/ZPgYq34OJhjIa78GNYHwTP7lJfVkAqco39IAUnA3iKo6uiu6yamX3AsHRC9HYIsNBkhgoeiiEobnAR75U06p/JVT/ohAXFLRRrsA+ph/1WDyGTbrXKtE/zjl2ABuJjgalmkN8ashfe4QotuMlmkEW4Lzpw4gJGawxqu8YuXLkxyA84n2jOFQGBOxXxCdDT2JB3SqGE2htfDtlzX3b/GsqiJwIrZIpXp32EPPjQ+AYl4Fa4EbQiqLZZ3ATkk/SPQEHlxV+6kTcucZR0Nzzjs3Jw5p2rfAvoV0EJwcElkfOHG7flV91paHgIvfX8kZ6gZu89Bjm6GS8Fd0aM46TVQs8BQLHIm/9//oJP9p1iogtzQLcFpt5gDvCvCoajmJXq95fshsDD4mInzGDGlA5IxHr2hEI3akhw2pT4bWt3lx47W/Pv6zfrxE1SmVzBdBhpneN2E3bafdgk2/6dj7vi5iHB6cA0ll7iyijWCHIBDkUcKEGj/MOyviw9WyfuLjcg5CpyUtRW5BQBOAEtbs10OUUISA4NN9dYmJKZ+/At31pmO3W13Yx1HnOyVu6okMlwhQibYOh9MKYeRrTKfBUgNvMwclj8GOgKtx26tIKxK/bhgw5RQHLHKsEP40ahAAUmAeeRY8xLE1N5C3NCV3zBzzmakFMUn1WYlXfyl9+Z6lQlV6reTvgUt5rx0ARMA3yBzjNDrDbnJuBWTuASbDiQaUAZ7B2HvOORezyyi/QJXXuvDssRT+lMPvShYlpotTXXbj4B0cVPYCBveLwAmilZ+44Hx25FDgtYvFRoJjGyYCZaZsAC6CrB0n2FeGWgGecoPOOD346LnvEXbDtwigkrkF7zNx6CvgxyizObILTgAYPa3QHTqYIT3mEEQZ+QgcPj2Avf5X+CTeFBSiKDPjDdIpmenIucYjp3ujsU6873nLUeFiqXy6cKtgMJsci7TACM9yhw0wwWCoWRU0Rh1Y/tyiioumz7bgZiR8N9cH1v1M/rvQm9AY+Y7y5fe6BI3A6144tZJy/8jL0uTB/1n0ondK6xZafxeIo51uSW/x3I7AoFGlAA9Amd7m4iMBfSI6EFTH1c43zmZVJqiNkEDNzgJo0SWdqWo0PfTEGO0dBSpiv49kwbPD/IDuwIVIpJTnMHxoKRG/bglqrpR9t4Cns0TF7Y+c8J2wiM0qtgoANqPkGAnGPeiNpGu8AOMzn7Y23A/E2Ynx6xFlDldAcVC44mISfBclJGUzMubjsv9E69eNPuEx6z1mCaOMVig4cZCgw7sWngEyQF1LAIAB0kI3ZUfuV503HClTqoYN54N7hWu7viPOQMOJBCjOmkVdzs9ROxXCKrLv2EvR/Ej04uAfSzu/is88yNyDkSdxtgZtMDD73irN5eI5UzqQIjN/hqhS6QgAzPXL7+0c7S4Ljtwyev+jsvHbnFI+fF0M3BxT304sDsx0dOS9pBKCGhenC3BCkOaLRRIrF+bxXyTGQF8M3aW9tMLx98g1PEtJQ9WBUwFMFfc9HppL0WJyjyyMnLH6TsHhIMSXw0XpZbLB5eAsNBUXCCUXjEI9vw1TuZdn4HVmAzBF+97nyLVF5z7V7FN9V7j57J2Xdy2fYS0ZaipM0FhysvqNVQG+CIbbq5ts9X8bq3HzmFvb9RH+MvGOQVf7n6himcuVffdLTqUtqW4rcTPvOZl2351orngpY9/Vrq02+mOYVkZH9xHBsqrLVtnm3KPft+TTtULOH4dYWwq8UI98AfOEfNy4AJIp6MdfdUJn3RoxSpocQt8rpG6a26xtv37ipVNG8BKtXzhKXv0PTv0OaBmcb0LsgEY+kEDW/7oDHDPpdkxIkbzBPU0rsgjLaOOqyOISX+Tf8YDfF4vy+Tzj9AWtd36O1Q8RKv/X7/ScjIvBMtuAIcA3ECSM8OnWLiNxW0Yej7Q/+cO3TEVYhxsISc/SchH0Re4ELpMRTkTPYR9tNW329soVVqbOD756z8gZ/akS3RSPFPXtk5m3dgOpwIUfQJbmKIcMfte000Kx/Asz/wQvr/AwY5MN18aJXKq85eLTr5/U+/6mZHsEei/xfTv08wgAqpWtv2LebJMIwmYG9B1zf7d1H9c3eDIo7OhelndYrw/fPsP/iuvXcM/+AF9d/j/ge1/2T75935f1r982Tff0/+DzhOI6am17DxAAAAAElFTkSuQmCC\">")
                    .append(" </div>")
                    .append("<h1 style=\"text-align:center; width:100%;margin-top:2%;\">Test Report(Microwave ODU)</h1>")
                    .append("<table border=\"2\" width=\"80%\" cellspacing=\"5\" cellpadding=\"10\" style=\"margin-left:10%;margin-top:2%;font-weight:bold;\" >")
                    .append("<caption style=\"font-size:30px;\">ODU Information</caption>")
                    .append("<tr>")
                    .append("<td>BarCode</td>")
                    .append("<td>" + xmcComm.getBarCode() + "</td>")
                    .append("</tr>")
                    .append("<tr>")
                    .append("<td>BOM</td>")
                    .append("<td>" + xmcComm.getItem() + "</td>")
                    .append("</tr>")
                    .append("<tr>")
                    .append("<td>FreqBand</td>")
                    .append("<td>" + xmcComm.getFreqband() + "G" + "</td>")
                    .append("</tr>")
                    .append("<tr>")
                    .append("<td>Station</td>")
                    .append("<td>" + xmcComm.getStation() + "</td>")
                    .append("</tr>")
                    .append("</table>");
            // The whole fragment is written in one call, followed by a line separator.
            writer.println(stringHtml.toString());
        } catch (IOException e) {
            // An IOException from creating or opening the file is logged, not rethrown, so the
            // later stages may then append to a missing, empty or stale file.
            TELogFactory.getNormalLogger().error("IOException" + FilterExceptionUtil.filterException(e));
        } finally {
            // Closing flushes and releases the file so that the append-mode stages can reopen it.
            if (writer != null) {
                writer.close();
            }
        }
    }

    /**
     * 写入测试项测试结果到HTML文件
     */
    public static void WriteResultToHtmlFile(String fileName,
                                             Map<String, String> testResult) {
        PrintStream writer = null;
        try {
            // The verdict starts as FAIL for an empty map and as the pass string otherwise. The
            // loop below can only change a pass to FAIL, never the reverse.
            String finalTestResult = (testResult.size() == 0) ? RESULT_FAIL_STRING : RESULT_PASS_STRING;
            String result;
            String test;
            int snIndex = 0;
            // Append mode keeps the header written by CreateResultHtmlFile; if that stage did not
            // run, the file is created holding only this fragment.
            writer = new PrintStream(new FileOutputStream(fileName, true));
            StringBuilder stringHtml = new StringBuilder();
            // The table opens with a caption and a header row of SN, TestItem and Test Result
            // columns.
            stringHtml.append("<table border=\"2\" width=\"80%\" cellspacing=\"5\" cellpadding=\"10\""
                    + " style=\"font-weight:bold;margin-left:10%;margin-top:2%;\">")
                    .append("<caption style=\"font-size:30px;\">Test Result</caption>")
                    .append("<tr>")
                    .append("<td>SN</td>")
                    .append("<td>TestItem</td>")
                    .append("<td>Test Result</td>")
                    .append("</tr>");
            // The map size limits how many of the four positions are examined: position j is
            // checked only when the map has more than j entries, and any index of 4 or above falls
            // to the default case with an empty name. Rows therefore follow the fixed order of the
            // switch, not the map's iteration order.
            for (int j = 0; j < testResult.size(); j++) {
                // Reset on each pass so that an index with no case looks up the empty name instead
                // of reusing the previous item.
                test = "";
                switch (j) {
                    case 0:
                        test = TEST_ITEM_BASE_INFO_TEST;
                        break;
                    case 1:
                        test = TEST_ITEM_PLL_CLOCK_TEST;
                        break;
                    case 2:
                        test = TEST_ITEM_TX_TEST;
                        break;
                    case 3:
                        test = TEST_ITEM_RX_TEST;
                        break;
                    default:
                        break;
                }

                // An item missing from the map produces no row, and snIndex counts only printed
                // rows, so serial numbers stay consecutive; with Base information absent and PLL
                // present, PLL is numbered 1.
                if (testResult.containsKey(test)) {
                    // A present key mapped to null makes the equals call below throw
                    // NullPointerException, which the IOException handler does not catch.
                    result = testResult.get(test);
                    snIndex += 1;
                    stringHtml.append("<tr>");
                    stringHtml.append("<td >" + snIndex + "</td>");
                    stringHtml.append("<td >" + test + "</td>");
                    // Any value other than the exact pass string is shown as FAIL in a red cell,
                    // not as its own text, and it forces the final verdict to FAIL. For example,
                    // all four items mapped to "No Abnormalities" except Transmit Channel Test
                    // mapped to "Low power" gives rows 1 to 4, with row 3 as FAIL and a final
                    // FAIL.
                    if (!result.equals(RESULT_PASS_STRING)) {
                        stringHtml.append("<td style=\"background:red;\">" + RESULT_FAIL_STRING + "</td>");
                        finalTestResult = RESULT_FAIL_STRING;
                    } else {
                        stringHtml.append("<td>" + RESULT_PASS_STRING + "</td>");
                    }

                    stringHtml.append("</tr>");
                }
            }

            // The closing row has an empty SN cell and shows the overall verdict, on red for FAIL
            // and on green for the pass string.
            stringHtml.append("<tr>");
            stringHtml.append("<td ></td>");
            stringHtml.append(" <td >Final Result</td>");
            if (finalTestResult.equals(RESULT_FAIL_STRING)) {
                stringHtml.append("<td style=\"background:red;\">" + finalTestResult + "</td>");
            } else {
                stringHtml.append("<td style=\"background:green;\">" + finalTestResult + "</td>");
            }

            stringHtml.append("</tr>").append(" </table>");
            // The result table is written as one appended line, after the ODU information table
            // from the first stage.
            writer.println(stringHtml.toString());
        } catch (IOException e) {
            // An open failure is logged and swallowed, so the report keeps its header but has no
            // result table.
            TELogFactory.getNormalLogger().error("IOException" + FilterExceptionUtil.filterException(e));
        } finally {
            // Closing releases the file before SaveResultHtmlFile opens it again in append mode.
            if (null != writer) {
                writer.close();
            }
        }
    }

    /**
     * 完成HTML文件写入
     */
    public static void SaveResultHtmlFile(String fileName) {
        // Must run last, after the other two stages, because it only appends the tags that close
        // the body and html elements left open by CreateResultHtmlFile.
        PrintStream writer = null;
        try {
            // Append mode; if the file does not exist, it is created holding only these closing
            // tags.
            writer = new PrintStream(new FileOutputStream(fileName, true));
            StringBuilder stringHtml = new StringBuilder();
            stringHtml.append("</body>")
                    .append("</html>");
            // The closing tags are written as one line after whatever the earlier stages produced.
            writer.println(stringHtml.toString());
        } catch (IOException e) {
            // If the file cannot be opened, the failure is only logged and the report is left
            // without its closing tags.
            TELogFactory.getNormalLogger().error("IOException" + FilterExceptionUtil.filterException(e));
        } finally {
            if (null != writer) {
                writer.close();
            }
        }
    }
}
