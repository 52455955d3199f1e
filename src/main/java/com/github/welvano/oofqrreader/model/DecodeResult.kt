/*
 * Holds a decoded QR payload together with its corner points.
 */
package com.github.welvano.oofqrreader.model

import org.opencv.core.Point

data class DecodeResult(val text: String, val points: List<Point>)
