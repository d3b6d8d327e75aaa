/*
 * Wraps zip4j to extract archives and to create split, optionally AES-encrypted archives. unzip
 * and unZip validate the archive, extract everything into a destination directory, return the
 * extracted regular files and delete the source archive. ZipAddPass first works out the output
 * path with buildDestinationZipFilePath, which creates needed directories through createifnoexit,
 * and then writes the split archive.
 */
package com.obronia.download.util;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;

public class ZipUtil {

    /**
     * 文件解压缩
     */
    public File[] unzip(String src, String dest, String unZipPass) throws Exception {
        File desFile = new File(src);
        return unZip(desFile, dest, unZipPass);
    }

    /**
     * 解压文件
     */
    public File[] unZip(File srcFile, String destDirPath, String unZipPass) throws ZipException {
        File[] files;
        ZipFile zipFile = new ZipFile(srcFile);

        // An invalid or damaged file raises ZipException before anything is written.
        if (!zipFile.isValidZipFile()) {
            throw new ZipException("文件损坏或者非ZIP文件");
        }

        File destDir = new File(destDirPath);
        if (!destDir.exists()) {
            destDir.mkdir();
        }
        // The password is applied only to encrypted archives, where unZipPass must not be null.
        // For plain archives it is ignored.
        if (zipFile.isEncrypted()) {
            zipFile.setPassword(unZipPass.toCharArray());
        }
        zipFile.extractAll(destDirPath);
        List<FileHeader> headerList = zipFile.getFileHeaders();
        List<File> extractedFileList = new ArrayList<>();
        // Directory entries are left out, so the array lists regular files only, resolved against
        // the destination. An archive containing only directories gives an empty array, not null.
        for (FileHeader fileHeader : headerList) {
            if (!fileHeader.isDirectory()) {

                extractedFileList.add(new File(destDir, fileHeader.getFileName()));
            }
        }
        files = new File[extractedFileList.size()];
        extractedFileList.toArray(files);

        // 解压完删除压缩包
        try {
            // The source archive is deleted after extraction. The file list was already built from
            // headers read before the deletion.
            srcFile.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return files;
    }

    /**
     * @param src:源文件路径
     * @param dest:目标文件路径
     * @param pass：加压密码
     */
    public void ZipAddPass(String src, String dest, String pass) {
        File srcFile = new File(src);
        dest = buildDestinationZipFilePath(srcFile, dest);

        ZipParameters parameters = new ZipParameters();
        // AES encryption is enabled only for a non-empty password.
        if (!TextUtils.isEmpty(pass)) {
            parameters.setEncryptFiles(true);
            parameters.setEncryptionMethod(EncryptionMethod.AES);
        }

        // 压缩到zip文件中
        try {
            ZipFile zipFile = new ZipFile(dest, pass.toCharArray());
            //按10M大小分卷压缩
            zipFile.createSplitZipFileFromFolder(srcFile, parameters, true, 1024 * 1024 * 10);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * With no dest and a source file "/a/b/data.txt", the result is "/a/b/data.zip". With dest
     * "/out/" and a source folder "/a/pkg", the result is "/out/pkg.zip". A dest that is not an
     * existing directory is used as the zip path itself.
     */
    private String buildDestinationZipFilePath(File srcFile, String destParam) {
        String fine_name = "";
        if (TextUtils.isEmpty(destParam)) {
            // 未指定生成目录，放到源文件同级目录下,指定名称为源文件名
            if (srcFile.isDirectory()) {
                fine_name = srcFile.getParent() + File.separator + srcFile.getName() + ".zip";
            } else {
                // The extension is cut at the last dot, so source file names must contain a dot.
                String name = srcFile.getName().substring(0, srcFile.getName().lastIndexOf("."));
                fine_name = srcFile.getParent() + File.separator + name
                        + ".zip";
            }
        } else {
            // This runs first, so a dest ending in the separator already exists as a directory
            // when it is checked below. For other dests, only the parent directory is created.
            createifnoexit(destParam);
            File destParamFile = new File(destParam);
            if (destParamFile.isDirectory()) {// 输入的是文件夹
                if (srcFile.isDirectory()) {
                    if (destParam.endsWith(File.separator)) {
                        fine_name = destParam + srcFile.getName() + ".zip";
                    } else {
                        fine_name = destParam + File.separator
                                + srcFile.getName() + ".zip";
                    }

                } else {
                    if (destParam.endsWith(File.separator)) {
                        fine_name = destParam
                                + srcFile.getName().substring(0,
                                srcFile.getName().lastIndexOf("."))
                                + ".zip";
                    } else {
                        fine_name = destParam
                                + File.separator
                                + srcFile.getName().substring(0,
                                srcFile.getName().lastIndexOf("."))
                                + ".zip";
                    }

                }
            } else {
                fine_name = destParam;
            }
        }

        return fine_name;
    }

    private void createifnoexit(String destParam) {
        File zipFile;
        if (destParam.endsWith(File.separator)) {
            zipFile = new File(destParam);
        } else {
            // Without a trailing separator, the last path segment is treated as a file name and
            // only its parent directory is made, so "/out/x.zip" creates "/out".
            zipFile = new File(destParam.substring(0,
                    destParam.lastIndexOf(File.separator)));
        }
        if (!zipFile.exists()) {
            zipFile.mkdirs();
        }
    }
}
