/*
 * Renders the tourist catalog grouped by day, plus the card for each departure. CatalogSections
 * reads the TouristStore from the local app model and computes a day number from each departure's
 * start time. For each derived day it filters the catalog again and emits a section title, then
 * one clickable row per departure. CatalogDepartureRow wraps a departure in a CardBox whose
 * content is departureCardContent, which lays out a cover thumbnail beside a column of time,
 * title, guide, price and free seats. The private e84 methods are reached through the access$
 * forwarders; catalogSectionsContent and departureRowContent re-enter the composables with changed
 * | 1 passed through m26.a.
 */
package com.cysatec.spolokh.features.tourist;

import com.cysatec.spolokh.app.AppModel;
import com.cysatec.spolokh.app.LocalAppModelKt;
import com.cysatec.spolokh.core.api.CatalogDeparture;
import com.cysatec.spolokh.core.util.Fmt;
import com.cysatec.spolokh.core.util.LocalTime;
import com.cysatec.spolokh.designsystem.ComponentsKt;
import com.cysatec.spolokh.designsystem.Palette;
import com.cysatec.spolokh.designsystem.TourMediaKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ao1;
import unnamed.cn4;
import unnamed.e84;
import unnamed.em5;
import unnamed.f53;
import unnamed.fr4;
import unnamed.ft4;
import unnamed.gd2;
import unnamed.gl0;
import unnamed.gl3;
import unnamed.h6;
import unnamed.hb0;
import unnamed.hj;
import unnamed.hn4;
import unnamed.ib0;
import unnamed.ic0;
import unnamed.jd2;
import unnamed.kc0;
import unnamed.la3;
import unnamed.lc0;
import unnamed.lf1;
import unnamed.lj;
import unnamed.m26;
import unnamed.ma3;
import unnamed.mb1;
import unnamed.mz3;
import unnamed.n2;
import unnamed.ng0;
import unnamed.o7;
import unnamed.oc1;
import unnamed.og0;
import unnamed.ou2;
import unnamed.q7;
import unnamed.qh0;
import unnamed.rg0;
import unnamed.s02;
import unnamed.ss4;
import unnamed.td1;
import unnamed.tg0;
import unnamed.u6;
import unnamed.um2;
import unnamed.v4;
import unnamed.vd1;
import unnamed.vl1;
import unnamed.yg0;
import unnamed.z25;

public final class CatalogViewKt {
    public static final void CatalogSections(vd1 modifierFunction, tg0 composer, int changed) {
        int dirty;
        // This throws NullPointerException if modifierFunction is null. The same callback is
        // captured in each row's remembered click handler.
        modifierFunction.getClass();
        lf1 composerImpl = (lf1) composer;
        composerImpl.Y(-2137299883);
        // When both bits of 6 in changed are clear, the callback's bits are filled in here: 4 if
        // h(modifierFunction) is true, else 2. Example: changed = 0 with h true gives dirty = 4,
        // so dirty & 3 = 0, which is not 2, and the body runs.
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.h(modifierFunction) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if (composerImpl.O(dirty & 1, (dirty & 3) != 2)) {
            um2 composeMarker = yg0.a;
            TouristStore tourist = ((AppModel) composerImpl.j(LocalAppModelKt.getLocalAppModel())).getTourist();
            Iterable catalog = tourist.getCatalog();
            // One day number is recorded per departure, in catalog order. The list's initial
            // capacity comes from ib0.d(catalog, 10).
            ArrayList<Integer> dayNums = new ArrayList(ib0.d(catalog, 10));
            Iterator it = catalog.iterator();
            while (it.hasNext()) {
                dayNums.add(Integer.valueOf(LocalTime.INSTANCE.dayNum(((CatalogDeparture) it.next()).getStartsAt())));
            }
            // The day list is derived from dayNums through hb0.R, hb0.O and hb0.J. Each value in
            // it yields at most one section below, and the catalog is scanned once more per value.
            List days = hb0.J(hb0.O(hb0.R(dayNums)));
            // Column children are spaced by 12 units and aligned with o7.n.
            lj arrangement = new lj(12.0f, true, new hj((byte) 0));
            gd2 modifierCompanion = jd2.Companion;
            q7.Companion.getClass();
            kc0 columnPolicy = ic0.a(arrangement, o7.n, composerImpl, 6);
            um2 columnMarker = yg0.a;
            int hashCode = Long.hashCode(composerImpl.T);
            ou2 localMap = composerImpl.l();
            jd2 modifier = em5.c(composerImpl, modifierCompanion);
            og0.Companion.getClass();
            qh0 nodeFactory = ng0.b;
            // A node is created from nodeFactory only when composerImpl.S is true, otherwise k0 is
            // called. The same sequence of node step plus policy, local map, hash code and
            // modifier repeats for every nested layout in this file.
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.k0();
            }
            ft4.c(composerImpl, ng0.f, columnPolicy);
            ft4.c(composerImpl, ng0.e, localMap);
            ft4.a(composerImpl, hashCode, ng0.g);
            ft4.b(composerImpl, ng0.h);
            ft4.c(composerImpl, ng0.d, modifier);
            composerImpl.W(-496344657);
            Iterator dayIterator = days.iterator();
            while (dayIterator.hasNext()) {
                int intValue = ((Number) dayIterator.next()).intValue();
                composerImpl.W(1793202117);
                // The whole catalog is rescanned for each day, so work grows with days times
                // departures. A departure lands in a section only when its day number equals
                // intValue.
                Iterable dayCatalog = tourist.getCatalog();
                ArrayList dayDepartures = new ArrayList();
                for (Object obj : dayCatalog) {
                    if (LocalTime.INSTANCE.dayNum(((CatalogDeparture) obj).getStartsAt()) == intValue) {
                        dayDepartures.add(obj);
                    }
                }
                // If hb0.x returns null for this day's list, no title or rows are emitted.
                // Otherwise that departure supplies the relative-day and day-title text for the
                // section header.
                CatalogDeparture catalogDeparture = (CatalogDeparture) hb0.x(dayDepartures);
                if (catalogDeparture == null) {
                    composerImpl.p(false);
                } else {
                    Fmt fmt = Fmt.INSTANCE;
                    ComponentsKt.SectionTitle(fmt.relativeDay(catalogDeparture.getStartsAt()), fmt.dayTitle(catalogDeparture.getStartsAt()), ss4.i(modifierCompanion, 0.0f, 6.0f, 0.0f, 0.0f, 13), composerImpl, 384, 0);
                    Iterator departureIterator = dayDepartures.iterator();
                    while (departureIterator.hasNext()) {
                        CatalogDeparture departure = (CatalogDeparture) departureIterator.next();
                        // invalid is true when the callback's bits in dirty equal 4, which is set
                        // above when h(modifierFunction) was true, or when h(departure) is true. A
                        // caller-supplied changed that already has those bits set is used as is.
                        boolean invalid = ((dirty & 14) == 4) | composerImpl.h(departure);
                        Object onClick = composerImpl.L();
                        if (!invalid) {
                            tg0.Companion.getClass();
                        }
                        // Remembered click handler, recreated when the callback or departure changes
                        if (invalid || onClick == rg0.b) {
                            n2 newOnClick = new n2(modifierFunction, departure, (byte) 21);
                            composerImpl.h0(newOnClick);
                            onClick = newOnClick;
                        }
                        // The handler is cast to td1 and passed with changed = 0, so the row works
                        // out its own dirty bits.
                        CatalogDepartureRow(departure, (td1) onClick, composerImpl, 0);
                    }
                    composerImpl.p(false);
                }
            }
            composerImpl.p(false);
            composerImpl.p(true);
        } else {
            composerImpl.R();
        }
        // When r() returns a scope, its d field gets a u6 built from the same modifierFunction and
        // the original changed, not dirty.
        f53 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new u6(modifierFunction, changed, (byte) 1);
        }
    }

    private static final void CatalogDepartureRow(CatalogDeparture catalogDeparture, td1 actionCallback, tg0 composer, int changed) {
        int dirty;
        lf1 composerImpl = (lf1) composer;
        composerImpl.Y(724814817);
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.h(catalogDeparture) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The bits of 48 carry the callback: 32 if h(actionCallback) is true, else 16. Example: an
        // unchanged departure (2) and unchanged callback (16) give dirty = 18, and 18 & 19 = 18
        // skips the body; a changed departure gives 20, and 20 & 19 = 16 runs it.
        if ((changed & 48) == 0) {
            dirty |= composerImpl.h(actionCallback) ? 32 : 16;
        }
        if (composerImpl.O(dirty & 1, (dirty & 19) != 18)) {
            um2 composeMarker = yg0.a;
            // The whole card is made clickable through cn4.b with actionCallback. Its content is a
            // lambda keyed -1087348704 over an h6 that holds this departure.
            ComponentsKt.CardBox(cn4.b(jd2.Companion, false, null, actionCallback, 15), hn4.c(-1087348704, new h6(catalogDeparture, (byte) 5), composerImpl), composerImpl, 48, 0);
        } else {
            composerImpl.R();
        }
        f53 scope = composerImpl.r();
        if (scope != null) {
            // The v4 stores the original changed together with the departure and callback, the
            // same three values departureRowContent takes.
            scope.d = new v4((byte) 3, changed, catalogDeparture, actionCallback);
        }
    }

    private static final e84 departureCardContent(CatalogDeparture catalogDeparture, lc0 cardScope, tg0 composer, int changed) {
        // This throws NullPointerException if cardScope is null, before any layout is emitted.
        cardScope.getClass();
        boolean needsUpdate = (changed & 17) != 16;
        int forceFlag = changed & 1;
        lf1 composerImpl = (lf1) composer;
        if (composerImpl.O(forceFlag, needsUpdate)) {
            um2 composeMarker = yg0.a;
            q7.Companion.getClass();
            // The outer row uses 12-unit spacing and full width through gl3.c(…, 1.0f). It holds a
            // 64-unit cover thumbnail and a column whose modifier is s02(1.0f, true).
            lj rowArrangement = new lj(12.0f, true, new hj((byte) 0));
            gd2 modifierCompanion = jd2.Companion;
            jd2 rowModifier = gl3.c(modifierCompanion, 1.0f);
            ma3 rowPolicy = la3.a(rowArrangement, o7.k, composerImpl, 54);
            int hashCode = Long.hashCode(composerImpl.T);
            ou2 localMap = composerImpl.l();
            jd2 modifier = em5.c(composerImpl, rowModifier);
            og0.Companion.getClass();
            qh0 nodeFactory = ng0.b;
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.k0();
            }
            ft4.c(composerImpl, ng0.f, rowPolicy);
            ft4.c(composerImpl, ng0.e, localMap);
            Integer integer = hashCode;
            ft4.a(composerImpl, integer, ng0.g);
            ft4.b(composerImpl, ng0.h);
            ft4.c(composerImpl, ng0.d, modifier);
            TourMediaKt.CoverThumb_rAjV9yQ(catalogDeparture.getCoverUrl(), 64.0f, composerImpl, 48, 0);
            lj columnArrangement = new lj(4.0f, true, new hj((byte) 0));
            s02 weight = new s02(1.0f, true);
            kc0 columnPolicy = ic0.a(columnArrangement, o7.n, composerImpl, 6);
            int columnHashCode = Long.hashCode(composerImpl.T);
            ou2 columnLocalMap = composerImpl.l();
            jd2 columnModifier = em5.c(composerImpl, weight);
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.k0();
            }
            ft4.c(composerImpl, ng0.f, columnPolicy);
            ft4.c(composerImpl, ng0.e, columnLocalMap);
            gl0.v(columnHashCode, composerImpl, ng0.g, composerImpl, ng0.h);
            ft4.c(composerImpl, ng0.d, columnModifier);
            // In the title row, items are spaced by 8 units. The start time is drawn at size 18
            // with oc1.H and mb1.c, then the title at size 16 with oc1.C, both in the palette text
            // colour.
            ma3 titleRowPolicy = la3.a(new lj(8.0f, true, new hj((byte) 0)), o7.m, composerImpl, 54);
            int titleRowHashCode = Long.hashCode(composerImpl.T);
            ou2 titleRowLocalMap = composerImpl.l();
            jd2 titleRowModifier = em5.c(composerImpl, modifierCompanion);
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.k0();
            }
            ft4.c(composerImpl, ng0.f, titleRowPolicy);
            ft4.c(composerImpl, ng0.e, titleRowLocalMap);
            gl0.v(titleRowHashCode, composerImpl, ng0.g, composerImpl, ng0.h);
            ft4.c(composerImpl, ng0.d, titleRowModifier);
            Fmt fmt = Fmt.INSTANCE;
            oc1.Companion.getClass();
            mb1.Companion.getClass();
            mz3.b(fmt.time(catalogDeparture.getStartsAt()), null, Palette.INSTANCE.getText(composerImpl, 6), fr4.b(18), oc1.H, mb1.c, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1597440, 0, 261930);
            mz3.b(catalogDeparture.getTitle(), null, Palette.INSTANCE.getText(composerImpl, 6), fr4.b(16), oc1.C, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1597440, 0, 262058);
            composerImpl.p(true);
            ma3 guideRowPolicy = la3.a(new lj(6.0f, true, new hj((byte) 0)), o7.l, composerImpl, 54);
            int guideRowHashCode = Long.hashCode(composerImpl.T);
            ou2 guideRowLocalMap = composerImpl.l();
            jd2 guideRowModifier = em5.c(composerImpl, modifierCompanion);
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.k0();
            }
            ft4.c(composerImpl, ng0.f, guideRowPolicy);
            ft4.c(composerImpl, ng0.e, guideRowLocalMap);
            gl0.v(guideRowHashCode, composerImpl, ng0.g, composerImpl, ng0.h);
            ft4.c(composerImpl, ng0.d, guideRowModifier);
            // The organisation name is used when guideName is null. The result goes to mz3.b
            // unchanged, so getOrgName decides what shows when both are missing.
            String guideName = catalogDeparture.getGuideName();
            if (guideName == null) {
                guideName = catalogDeparture.getOrgName();
            }
            mz3.b(guideName, null, Palette.INSTANCE.getText(composerImpl, 6), fr4.b(14), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0, 262122);
            // The badge icon and the "Аттестат проверен" label, both in palette green, appear only
            // when getGuideBadge() is non-null.
            if (catalogDeparture.getGuideBadge() != null) {
                composerImpl.W(-387890396);
                ao1 badgeIcon = z25.a();
                long green = Palette.INSTANCE.getGreen(composerImpl, 6);
                vl1.a(badgeIcon, "Аттестат проверен", gl3.h(modifierCompanion, 16.0f), green, composerImpl, 432, 0);
                mz3.b("Аттестат проверен", null, Palette.INSTANCE.getGreen(composerImpl, 6), fr4.b(12), oc1.C, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1597446, 0, 262058);
            } else {
                composerImpl.W(-391958185);
            }
            composerImpl.p(false);
            composerImpl.p(true);
            // This secondary-coloured line comes from TouristText.price and shows the duration and
            // per-seat price, plus the prepayment only when prepayRub is positive.
            mz3.b(TouristText.INSTANCE.price(catalogDeparture.getDurationMin(), catalogDeparture.getPriceRub(), catalogDeparture.getPrepayRub()), null, Palette.INSTANCE.getSecondary(composerImpl, 6), fr4.b(13), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0, 262122);
            // The free-seat line is built by gl0.l from "Свободно " and fmt.seats(getSeatsFree()),
            // and is drawn in green at size 13.
            mz3.b(gl0.l("Свободно ", fmt.seats(catalogDeparture.getSeatsFree())), null, Palette.INSTANCE.getGreen(composerImpl, 6), fr4.b(13), oc1.C, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1597440, 0, 262058);
            composerImpl.p(true);
            composerImpl.p(true);
        } else {
            composerImpl.R();
        }
        return e84.a;
    }

    private static final e84 selectDepartureContent(vd1 modifierFunction, CatalogDeparture catalogDeparture) {
        // The callback receives only the departure's public code, not the departure object.
        modifierFunction.invoke(catalogDeparture.getPublicCode());
        return e84.a;
    }

    private static final e84 departureRowContent(CatalogDeparture catalogDeparture, td1 actionCallback, int changed, tg0 composer, int ignoredFlags) {
        // This re-enters CatalogDepartureRow with changed | 1 through m26.a. The trailing
        // ignoredFlags argument is not used.
        CatalogDepartureRow(catalogDeparture, actionCallback, composer, m26.a(changed | 1));
        return e84.a;
    }

    private static final e84 catalogSectionsContent(vd1 modifierFunction, int changed, tg0 composer, int ignoredFlags) {
        // This re-enters CatalogSections the same way, with the original changed plus its low bit
        // set.
        CatalogSections(modifierFunction, composer, m26.a(changed | 1));
        return e84.a;
    }

    public static e84 access$departureCardContent(CatalogDeparture catalogDeparture, lc0 cardScope, tg0 composer, int changed) {
        return departureCardContent(catalogDeparture, cardScope, composer, changed);
    }

    public static e84 access$catalogSectionsContent(vd1 modifierFunction, int changed, tg0 composer, int ignoredFlags) {
        return catalogSectionsContent(modifierFunction, changed, composer, ignoredFlags);
    }

    public static e84 access$selectDepartureContent(vd1 modifierFunction, CatalogDeparture catalogDeparture) {
        return selectDepartureContent(modifierFunction, catalogDeparture);
    }

    public static e84 access$departureRowContent(CatalogDeparture catalogDeparture, td1 actionCallback, int changed, tg0 composer, int ignoredFlags) {
        return departureRowContent(catalogDeparture, actionCallback, changed, composer, ignoredFlags);
    }
}
