/*
 * Wraps the admin endpoints of the HTTP API as suspend extension functions on APIClient, one
 * function per route. Calls that need a result send the method, path, an optional JSON body and an
 * empty list through raw, then decode the returned text with the shared APIClient.json instance.
 * Calls with no result go through sendVoid and decode nothing. Each call stands alone: no state is
 * kept here and no call order is needed.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.decodeFromString

suspend fun APIClient.adminOrgDetails(orgId: Long): AdminOrgDetails {
    val response = raw("GET", "/admin/orgs/$orgId", null, emptyList())
    // Only decoding sits inside the try, so anything raw throws reaches the caller unchanged. A
    // decode failure becomes APIError.Decoding, and when the exception has no message its toString
    // is used instead.
    return try {
        APIClient.json.decodeFromString<AdminOrgDetails>(response)
    } catch (e: Throwable) {
        throw APIError.Decoding(e.message ?: e.toString())
    }
}

suspend fun APIClient.adminCreateGuide(request: CreateGuideRequest): GuideCreated {
    // The request body is encoded with the type's explicit serializer, which the decode step on
    // the response does not need.
    val response = raw(
        "POST", "/admin/guides",
        APIClient.json.encodeToString(CreateGuideRequest.serializer(), request),
        emptyList(),
    )
    return try {
        APIClient.json.decodeFromString<GuideCreated>(response)
    } catch (e: Throwable) {
        throw APIError.Decoding(e.message ?: e.toString())
    }
}

suspend fun APIClient.adminOrgs(): List<Org> {
    val response = raw("GET", "/admin/orgs", null, emptyList())
    return try {
        APIClient.json.decodeFromString<List<Org>>(response)
    } catch (e: Throwable) {
        throw APIError.Decoding(e.message ?: e.toString())
    }
}

suspend fun APIClient.adminCreateOrg(request: CreateOrgRequest): Org {
    val response = raw(
        "POST", "/admin/orgs",
        APIClient.json.encodeToString(CreateOrgRequest.serializer(), request),
        emptyList(),
    )
    return try {
        APIClient.json.decodeFromString<Org>(response)
    } catch (e: Throwable) {
        throw APIError.Decoding(e.message ?: e.toString())
    }
}

suspend fun APIClient.adminAddMember(orgId: Long, request: AddMemberRequest): Member {
    // The org id is put straight into the path, so orgId 42 posts to /admin/orgs/42/members.
    val path = "/admin/orgs/$orgId/members"
    val response = raw(
        "POST", path,
        APIClient.json.encodeToString(AddMemberRequest.serializer(), request),
        emptyList(),
    )
    return try {
        APIClient.json.decodeFromString<Member>(response)
    } catch (e: Throwable) {
        throw APIError.Decoding(e.message ?: e.toString())
    }
}

suspend fun APIClient.adminDeactivateMember(memberId: Long) {
    // This call uses sendVoid and parses no response, so it can never throw APIError.Decoding.
    sendVoid("POST", "/admin/members/$memberId/deactivate")
}

suspend fun APIClient.adminActivateMember(memberId: Long): Member {
    // This route takes no request body but returns the updated Member, while the deactivate call
    // above returns nothing.
    val response = raw("POST", "/admin/members/$memberId/activate", null, emptyList())
    return try {
        APIClient.json.decodeFromString<Member>(response)
    } catch (e: Throwable) {
        throw APIError.Decoding(e.message ?: e.toString())
    }
}

suspend fun APIClient.adminCreateInvite(memberId: Long): InviteIssued {
    val response = raw("POST", "/admin/members/$memberId/invites", null, emptyList())
    return try {
        APIClient.json.decodeFromString<InviteIssued>(response)
    } catch (e: Throwable) {
        throw APIError.Decoding(e.message ?: e.toString())
    }
}

suspend fun APIClient.adminRevokeDevice(deviceId: Long) {
    sendVoid("POST", "/admin/devices/$deviceId/revoke")
}

suspend fun APIClient.adminVerifications(): List<VerifyRow> {
    val response = raw("GET", "/admin/verifications", null, emptyList())
    return try {
        // An empty JSON array from the server decodes to an empty list, not an error.
        APIClient.json.decodeFromString<List<VerifyRow>>(response)
    } catch (e: Throwable) {
        throw APIError.Decoding(e.message ?: e.toString())
    }
}

suspend fun APIClient.adminDecideVerification(memberId: Long, request: VerifyDecisionRequest): Member {
    val path = "/admin/members/$memberId/verification"
    val response = raw(
        "POST", path,
        APIClient.json.encodeToString(VerifyDecisionRequest.serializer(), request),
        emptyList(),
    )
    return try {
        APIClient.json.decodeFromString<Member>(response)
    } catch (e: Throwable) {
        throw APIError.Decoding(e.message ?: e.toString())
    }
}

suspend fun APIClient.adminGuideApplications(): List<GuideApplicationRow> {
    val response = raw("GET", "/admin/guide-applications", null, emptyList())
    return try {
        APIClient.json.decodeFromString<List<GuideApplicationRow>>(response)
    } catch (e: Throwable) {
        throw APIError.Decoding(e.message ?: e.toString())
    }
}

suspend fun APIClient.adminApproveGuideApplication(applicationId: Long): GuideCreated {
    // Approval decodes to GuideCreated, the same type adminCreateGuide returns.
    val response = raw("POST", "/admin/guide-applications/$applicationId/approve", null, emptyList())
    return try {
        APIClient.json.decodeFromString<GuideCreated>(response)
    } catch (e: Throwable) {
        throw APIError.Decoding(e.message ?: e.toString())
    }
}

suspend fun APIClient.adminRejectGuideApplication(applicationId: Long, reason: String?) {
    // Unlike approval, the reject route sends a JSON body built from the nullable reason as
    // sendVoid's third argument and returns nothing.
    sendVoid(
        "POST", "/admin/guide-applications/$applicationId/reject",
        APIClient.json.encodeToString(RejectGuideAppRequest.serializer(), RejectGuideAppRequest(reason)),
    )
}
