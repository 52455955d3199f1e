/*
 * Decodes one QR code from a grayscale OpenCV Mat with a reused QRCodeDetector, returning its text
 * and corner points, or null on failure; the input Mat is always released, and the points Mat is
 * released on both paths.
 */
package com.github.welvano.oofqrreader.decoder.opencv

import com.github.welvano.oofqrreader.decoder.QRCodeDecoder
import com.github.welvano.oofqrreader.model.DecodeResult
import org.opencv.core.Mat
import org.opencv.core.Point
import org.opencv.objdetect.QRCodeDetector

/*
    OpenCVを使ってデコーダー作成を目指す
*/

class OpenCVDecoder : QRCodeDecoder {

    private val qrCodeReader = QRCodeDetector()

    /**
     * Callers must not use grayImage afterwards, since it is released here.
     */
    override fun decode(grayImage: Mat): DecodeResult? {
        val outputPoints = Mat() // 検出したQRコードの頂点座標の出力先
        val resultString = qrCodeReader.detectAndDecode(grayImage, outputPoints)

        // 入力画像は以降使わないので解放する
        grayImage.release()

        // Only this branch releases outputPoints itself; on success toPointList releases it.
        return if (resultString.isNullOrEmpty()) {
            outputPoints.release()
            null // 戻り値がnullか空文字の場合は、検出・デコードに失敗したとみなす
        } else {
            val resultPoints = toPointList(outputPoints)
            DecodeResult(resultString, resultPoints)
        }
    }

    // Matの各要素の先頭2値を座標として取り出し、Matを解放する
    private fun toPointList(mat: Mat): List<Point> {
        val resultList = mutableListOf<Point>()
        for (row in 0 until mat.rows()) {
            for (col in 0 until mat.cols()) {
                // Each element yields one Point, so a 1×4 two-channel Mat gives four points.
                val matData = mat.get(row, col)
                resultList.add(Point(matData[0], matData[1]))
            }
        }
        mat.release()
        return resultList
    }
}
