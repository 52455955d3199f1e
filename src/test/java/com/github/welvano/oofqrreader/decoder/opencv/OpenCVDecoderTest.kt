/*
 * Checks OpenCVDecoder against a sample image and a blank one.
 */
package com.github.welvano.oofqrreader.decoder.opencv

import nu.pattern.OpenCV
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.Point
import org.opencv.core.Scalar
import org.opencv.imgcodecs.Imgcodecs
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue

class OpenCVDecoderTest {
    init {
        OpenCV.loadLocally()
    }

    @Test
    fun decodesTextAndCornersAndReleasesImage() {
        val image = Imgcodecs.imread("src/test/resources/hello.png", Imgcodecs.IMREAD_GRAYSCALE)
        val result = OpenCVDecoder().decode(image)!!
        assertEquals("hello", result.text)
        // The corners are expected clockwise from top-left, in image coordinates.
        assertEquals(listOf(Point(16.0, 16.0), Point(99.0, 16.0), Point(99.0, 99.0), Point(16.0, 99.0)), result.points)
        // Decoding is expected to release the input Mat, leaving it empty.
        assertTrue(image.empty())
    }

    @Test
    fun returnsNullWithoutQRCode() {
        // An all-white single-channel 116x116 image holds no code, so null is expected.
        assertNull(OpenCVDecoder().decode(Mat(116, 116, CvType.CV_8UC1, Scalar(255.0))))
    }
}
