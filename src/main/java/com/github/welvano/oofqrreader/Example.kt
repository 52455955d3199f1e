/*
 * Decodes a QR code from each grayscale image path given on the command line, then prints its text
 * and corners or a not-found message.
 */
package com.github.welvano.oofqrreader

import com.github.welvano.oofqrreader.decoder.opencv.OpenCVDecoder
import nu.pattern.OpenCV
import org.opencv.imgcodecs.Imgcodecs

fun main(args: Array<String>) {
    // The native OpenCV library must be loaded before Imgcodecs is used.
    OpenCV.loadLocally()
    val decoder = OpenCVDecoder()
    for (path in args) {
        val result = decoder.decode(Imgcodecs.imread(path, Imgcodecs.IMREAD_GRAYSCALE))
        println(if (result == null) "$path: no QR code found" else "$path: ${result.text} ${result.points}")
    }
}
