/*
 * Holds either the verified voucher claims or the problem that caused the failure.
 */
package com.cysatec.spolokh.core.security

sealed class VoucherVerifyResult {
    data class Success(val claims: VoucherClaims) : VoucherVerifyResult()
    data class Failure(val problem: VoucherProblem) : VoucherVerifyResult()
}
