/*
 * Contract for decoders that return a QR code's text and corners, or null when none is found.
 */
package com.github.welvano.oofqrreader.decoder

import com.github.welvano.oofqrreader.model.DecodeResult
import org.opencv.core.Mat

interface QRCodeDecoder {
    fun decode(grayImage: Mat): DecodeResult?
}
