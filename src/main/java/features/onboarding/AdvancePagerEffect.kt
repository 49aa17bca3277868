/*
 * Animates the pager forward by one page from its current page, suspending until the scroll ends.
 */
package com.cysatec.spolokh.features.onboarding

import androidx.compose.foundation.pager.PagerState

suspend fun advancePager(pagerState: PagerState) {
    val nextPage = pagerState.currentPage + 1
    pagerState.animateScrollToPage(nextPage)
}
