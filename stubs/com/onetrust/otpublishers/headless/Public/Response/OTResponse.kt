// Stand-in for the OneTrust headless SDK's response of a call.
package com.onetrust.otpublishers.headless.Public.Response

class OTResponse(val responseCode: Int, val responseMessage: String)
