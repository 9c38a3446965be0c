/*
 * Turns each chain of linked widgets in a container into equalities, inequalities and rows on a
 * LinearSystem, one orientation per call. applyChain picks the horizontal or vertical chain array
 * and anchor offset, measures each ChainElement, then hands it to applyConstraints.
 * applyConstraints links mutually connected neighbours along the chain, bounds the chain end,
 * splits space among weighted widgets, then places the visible widgets by the head widget's style.
 * Packed chains and single-visible chains are placed as one block with a bias, spread chains have
 * each gap balanced, and spread-inside chains have their interior gaps balanced with the outer
 * visible widgets bound to the chain's outer targets.
 */
package unnamed;

import java.util.ArrayList;

class ConstraintChainSolver {
    private static final boolean DEBUG = false;

    /**
     * Uses the container's chain count rather than the array length, so only the first
     * horizontalChainCount or verticalChainCount entries are processed. Orientation 0 gives offset
     * 0; any other value gives offset 2, so a vertical chain works on anchors[2] and anchors[3]
     * where a horizontal one uses anchors[0] and anchors[1].
     */
    static void applyChain(ConstraintWidgetContainer root, LinearSystem system, int orientation) {
        int offset;
        int size;
        ChainElement[] chains;

        if (orientation == 0) {
            offset = 0;
            size = root.horizontalChainCount;
            chains = root.horizontalChains;
        } else {
            offset = 2;
            size = root.verticalChainCount;
            chains = root.verticalChains;
        }

        for (int i = 0; i < size; i++) {
            ChainElement element = chains[i];
            // measure() runs before applyConstraints, which reads the element's first, last,
            // visible, weight, sum and widgets fields.
            element.measure();
            applyConstraints(root, system, orientation, offset, element);
        }
    }

    /**
     * Offset must match orientation as chosen by applyChain, because anchors[offset] serves as
     * each widget's begin side and anchors[offset + 1] as its end side throughout.
     */
    static void applyConstraints(
            ConstraintWidgetContainer root,
            LinearSystem system,
            int orientation,
            int offset,
            ChainElement chainElement
    ) {
        ConstraintWidget first = chainElement.firstWidget;
        ConstraintWidget last = chainElement.lastWidget;
        ConstraintWidget firstVisibleWidget = chainElement.firstVisible;
        ConstraintWidget lastVisibleWidget = chainElement.lastVisible;
        ConstraintWidget head = chainElement.headWidget;
        float totalWeight = chainElement.weight;
        // Under wrap content, extra equalities below tie each walked widget to the container's
        // start and the container's end to the last widget.
        boolean isWrapContent = (root.dimensionBehaviours[orientation] == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT);
        boolean isChainSpread = false;
        boolean isChainSpreadInside = false;
        boolean isChainPacked = false;

        if (orientation == 0) {
            // The head's style picks the placement branch later: 0 spread, 1 spread-inside, 2
            // packed. Any other value leaves all three false, so only the block placement for a
            // single visible widget can still run.
            isChainSpread = head.horizontalChainStyle == 0;
            isChainSpreadInside = head.horizontalChainStyle == 1;
            isChainPacked = head.horizontalChainStyle == 2;
        } else {
            isChainSpread = head.verticalChainStyle == 0;
            isChainSpreadInside = head.verticalChainStyle == 1;
            isChainPacked = head.verticalChainStyle == 2;
        }

        // Constraint connections
        ConstraintWidget widget = first;
        boolean done = false;
        // Walks from first to the widget targeted by the current end anchor, but only while that
        // widget's start anchor points back at the current one; a one-way link or a missing target
        // ends the walk.
        while (!done) {
            ConnectionAnchor anchor = widget.anchors[offset];
            // Base strength for the start-side lower bound is 1 in packed chains and 4 otherwise;
            // the checks below can raise it to 5.
            int strength = isChainPacked ? 1 : 4;
            int margin = anchor.getMargin();
            // True for a match-constraint widget whose default mode is 0 on this axis; outside
            // packed chains it raises the lower-bound strength to 5.
            boolean zeroMinimum = widget.dimensionBehaviours[orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
                    && widget.matchConstraintDefaults[orientation] == 0;

            // Interior widgets add the margin of the anchor they target, so a gap counts both
            // facing margins. Example: own start margin 8 and the previous widget's end margin 4
            // give 12; the first widget uses only its own.
            if (anchor.target != null && widget != first) {
                margin += anchor.target.getMargin();
            }

            // In packed chains, every widget other than first and the first visible one gets
            // strength 5 instead of 1.
            if (isChainPacked && widget != first && widget != firstVisibleWidget) {
                strength = 5;
            }

            if (anchor.target != null) {
                // The first visible widget's start equality uses strength 6; every other linked
                // widget uses 8.
                if (widget == firstVisibleWidget) {
                    system.addEquality(anchor.solverVariable, anchor.target.solverVariable, margin, 6);
                } else {
                    system.addEquality(anchor.solverVariable, anchor.target.solverVariable, margin, 8);
                }

                // Set after the equality, so it affects only the lower bound added next.
                if (zeroMinimum && !isChainPacked) {
                    strength = 5;
                }

                system.addGreaterThan(anchor.solverVariable, anchor.target.solverVariable, margin, strength);
            }

            if (isWrapContent) {
                // Visible match-constraint widgets also get an equality between their end and
                // start variables with offset 0 at strength 5.
                if (widget.getVisibility() != 8 && widget.dimensionBehaviours[orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    system.addEquality(widget.anchors[offset + 1].solverVariable, widget.anchors[offset].solverVariable, 0, 5);
                }

                // Every walked widget, visible or not, has its start tied to the container's start
                // variable at strength 8.
                system.addEquality(widget.anchors[offset].solverVariable, root.anchors[offset].solverVariable, 0, 8);
            }

            ConnectionAnchor targetNextAnchor = widget.anchors[offset + 1].target;
            ConstraintWidget nextWidget = null;
            if (targetNextAnchor != null) {
                nextWidget = targetNextAnchor.owner;
                // Both sides must agree: the next widget counts only if its start anchor targets
                // this widget.
                ConnectionAnchor targetPrevAnchor = nextWidget.anchors[offset].target;
                if (targetPrevAnchor == null || targetPrevAnchor.owner != widget) {
                    nextWidget = null;
                }
            }

            if (nextWidget != null) {
                widget = nextWidget;
            } else {
                done = true;
            }
        }

        // Runs only when the chain's last widget has an end target. The first two branches also
        // need lastVisible's end anchor to target the container itself, and pass the margin
        // negated, so a margin of 16 becomes an offset of -16.
        if (lastVisibleWidget != null && last.anchors[offset + 1].target != null) {
            ConnectionAnchor anchor = lastVisibleWidget.anchors[offset + 1];
            if (lastVisibleWidget.dimensionBehaviours[orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
                    && lastVisibleWidget.matchConstraintDefaults[orientation] == 0
                    && !isChainPacked && anchor.target.owner == root) {
                system.addGreaterThan(anchor.solverVariable, anchor.target.solverVariable, -anchor.getMargin(), 5);
            } else if (isChainPacked && anchor.target.owner == root) {
                system.addGreaterThan(anchor.solverVariable, anchor.target.solverVariable, -anchor.getMargin(), 4);
            }
            // Added whenever this block runs, against last's end target rather than lastVisible's
            // own end target, at strength 6.
            system.addLowerThan(anchor.solverVariable, last.anchors[offset + 1].target.solverVariable, -anchor.getMargin(), 6);
        }

        if (isWrapContent) {
            // The container's end is set to the last widget's end plus that widget's end margin,
            // at strength 8.
            system.addEquality(root.anchors[offset + 1].solverVariable, last.anchors[offset + 1].solverVariable, last.anchors[offset + 1].getMargin(), 8);
        }

        // Apply weights
        ArrayList<ConstraintWidget> chainWidgets = chainElement.widgets;
        if (chainWidgets != null) {
            int count = chainWidgets.size();
            // Weights are applied only with at least two widgets; a null or single-entry list adds
            // nothing here.
            if (count > 1) {
                float conDim = 0;
                float totalSize = chainElement.sum;

                // Every distribution row receives the same total: the element's sum when weighted
                // and negatives are not allowed, otherwise the summed weight.
                if (chainElement.weighted && !chainElement.allowNegative) {
                    conDim = totalSize;
                } else {
                    conDim = totalWeight;
                }

                float bias = 0;
                ConstraintWidget prev = null;
                // prev and bias hold the previous widget with a positive weight and its weight, so
                // zero-weight and skipped negative-weight widgets are stepped over without
                // breaking the pairing. Example: weights 1, 0, 2 give one row between the first
                // and third widgets with bias 1 and weight 2.
                for (int j = 0; j < count; j++) {
                    ConstraintWidget widget1 = chainWidgets.get(j);
                    float weight = widget1.dimensionWeights[orientation];
                    // When negatives are allowed, a negative weight gets a greater-than bound of
                    // end over begin at strength 4 and stays out of the distribution; otherwise it
                    // counts as 1.
                    if (weight < 0) {
                        if (chainElement.allowNegative) {
                            system.addGreaterThan(widget1.anchors[offset + 1].solverVariable, widget1.anchors[offset].solverVariable, 0, 4);
                            continue;
                        }
                        weight = 1.0f;
                    }
                    if (weight == 0) {
                        // Zero weight keeps the widget out of the distribution and adds only a
                        // greater-than bound of end over begin with margin 0 at strength 8.
                        system.addGreaterThan(widget1.anchors[offset + 1].solverVariable, widget1.anchors[offset].solverVariable, 0, 8);
                    } else {
                        // The first weighted widget only seeds prev; rows start from the second.
                        if (prev != null) {
                            SolverVariable begin = prev.anchors[offset].solverVariable;
                            SolverVariable end = prev.anchors[offset + 1].solverVariable;
                            SolverVariable nextBegin = widget1.anchors[offset].solverVariable;
                            SolverVariable nextEnd = widget1.anchors[offset + 1].solverVariable;
                            LinearRow row = system.createRow();
                            row.setupDistribution(bias, conDim, weight, begin, end, nextBegin, nextEnd);
                            system.addConstraint(row);
                        }
                        prev = widget1;
                        bias = weight;
                    }
                }
            }
        }

        // The first visible start and last visible end are passed to addCentering against first's
        // start target and last's end target, with the head's bias and strength 7. If either outer
        // target is missing, nothing is added.
        if (firstVisibleWidget != null && (firstVisibleWidget == lastVisibleWidget || isChainPacked)) {
            ConnectionAnchor startAnchor = first.anchors[offset];
            ConnectionAnchor endAnchor = last.anchors[offset + 1];

            SolverVariable startTarget = null;
            if (startAnchor.target != null) {
                startTarget = startAnchor.target.solverVariable;
            }

            SolverVariable endTarget = null;
            if (endAnchor.target != null) {
                endTarget = endAnchor.target.solverVariable;
            }

            ConnectionAnchor start = firstVisibleWidget.anchors[offset];
            ConnectionAnchor end = lastVisibleWidget.anchors[offset + 1];

            if (startTarget != null && endTarget != null) {
                // The 0.5 default is always replaced by the head's bias for this orientation.
                float bias = 0.5f;
                if (orientation == 0) {
                    bias = head.horizontalBias;
                } else {
                    bias = head.verticalBias;
                }

                int startMargin = start.getMargin();
                int endMargin = end.getMargin();
                system.addCentering(
                        start.solverVariable,
                        startTarget,
                        startMargin,
                        bias,
                        endTarget,
                        end.solverVariable,
                        endMargin,
                        7
                );
            }
        } else if (isChainSpread && firstVisibleWidget != null) {
            // sum is compared with visibleCount; the rows below use strength 8 only when the two
            // are equal and positive, and 5 otherwise.
            int numVisibleWidgets = chainElement.sum;
            boolean isSimpleCenter = numVisibleWidgets > 0 && chainElement.visibleCount == numVisibleWidgets;
            ConstraintWidget widget1 = firstVisibleWidget;
            ConstraintWidget prevVisible = widget1;
            while (widget1 != null) {
                // Skips successors with visibility 8, so each pass links one visible widget to the
                // next visible one.
                ConstraintWidget nextVisible = widget1.nextChainMember[orientation];
                while (nextVisible != null && nextVisible.getVisibility() == 8) {
                    nextVisible = nextVisible.nextChainMember[orientation];
                }
                // Rows are added for a widget that has a visible successor, and for the last
                // visible widget, which closes against last's end target.
                if (nextVisible != null || widget1 == lastVisibleWidget) {
                    ConnectionAnchor startAnchor = widget1.anchors[offset];
                    ConnectionAnchor endAnchor;
                    SolverVariable begin = startAnchor.solverVariable;
                    SolverVariable end = null;
                    if (startAnchor.target != null) {
                        end = startAnchor.target.solverVariable;
                    }
                    // After the first pass, the previous boundary is the previous visible widget's
                    // end; on the first pass it is first's start target, which may differ from
                    // firstVisible's own target.
                    if (prevVisible != widget1) {
                        end = prevVisible.anchors[offset + 1].solverVariable;
                    } else if (widget1 == firstVisibleWidget && prevVisible == widget1) {
                        end = (first.anchors[offset].target != null) ? (first.anchors[offset].target.solverVariable) : null;
                    }
                    int startMargin = startAnchor.getMargin();
                    int endMargin = widget1.anchors[offset + 1].getMargin();
                    SolverVariable beginNext = null;
                    SolverVariable endNext = null;
                    // The next boundary is the next visible widget's start, or for the final
                    // widget the target of last's end anchor; endNext is this widget's end in both
                    // cases.
                    if (nextVisible != null) {
                        endAnchor = nextVisible.anchors[offset];
                        beginNext = endAnchor.solverVariable;
                        endNext = widget1.anchors[offset + 1].solverVariable;
                    } else {
                        endAnchor = last.anchors[offset + 1].target;
                        if (endAnchor != null) {
                            beginNext = endAnchor.solverVariable;
                        }
                        endNext = widget1.anchors[offset + 1].solverVariable;
                    }
                    // Margins add up across each gap: own end plus next start, own start plus
                    // previous end. Example: 8 and 4 give 12.
                    if (endAnchor != null) {
                        endMargin += endAnchor.getMargin();
                    }
                    if (prevVisible != null) {
                        startMargin += prevVisible.anchors[offset + 1].getMargin();
                    }
                    // The row is skipped when any of the four variables is missing, such as when
                    // the chain has no outer target.
                    if (begin != null && end != null && beginNext != null && endNext != null) {
                        // At the outer gaps only the widget's own margin counts, so the sums above
                        // are replaced for the first and last visible widgets.
                        if (widget1 == firstVisibleWidget) {
                            startMargin = firstVisibleWidget.anchors[offset].getMargin();
                        }
                        int strength = 0;
                        if (widget1 == lastVisibleWidget) {
                            endMargin = lastVisibleWidget.anchors[offset + 1].getMargin();
                        }
                        if (isSimpleCenter) {
                            strength = 8;
                        } else {
                            strength = 5;
                        }

                        system.addCentering(begin, end, startMargin, 0.5f, beginNext, endNext, endMargin, strength);
                    }
                }
                // Widgets with visibility 8 never become prevVisible.
                if (widget1.getVisibility() != 8) {
                    prevVisible = widget1;
                }
                widget1 = nextVisible;
            }
        } else if (isChainSpreadInside && firstVisibleWidget != null) {
            int numVisibleWidgets = chainElement.sum;
            boolean isSimpleCenter = numVisibleWidgets > 0 && chainElement.visibleCount == numVisibleWidgets;
            ConstraintWidget widget1 = firstVisibleWidget;
            ConstraintWidget prevVisible = widget1;
            while (widget1 != null) {
                ConstraintWidget nextVisible = widget1.nextChainMember[orientation];
                while (nextVisible != null && nextVisible.getVisibility() == 8) {
                    nextVisible = nextVisible.nextChainMember[orientation];
                }
                // Only interior visible widgets get rows here; firstVisible and lastVisible are
                // bound after the loop.
                if (widget1 != firstVisibleWidget && widget1 != lastVisibleWidget && nextVisible != null) {
                    // Clearing nextVisible when it is lastVisible makes this the final pass,
                    // because widget1 takes that null next, and switches the next boundary to
                    // lastVisible's start.
                    if (nextVisible == lastVisibleWidget) {
                        nextVisible = null;
                    }
                    ConnectionAnchor startAnchor = widget1.anchors[offset];
                    ConnectionAnchor endAnchor;
                    SolverVariable begin = startAnchor.solverVariable;
                    SolverVariable end = null;
                    if (startAnchor.target != null) {
                        end = startAnchor.target.solverVariable;
                    }
                    // The previous visible widget's end always replaces the value read from
                    // startAnchor's target.
                    end = prevVisible.anchors[offset + 1].solverVariable;
                    int startMargin = startAnchor.getMargin();
                    int endMargin = widget1.anchors[offset + 1].getMargin();
                    SolverVariable beginNext = null;
                    SolverVariable endNext = null;
                    // Toward a successor other than lastVisible, endNext is that successor's start
                    // target; if it has none, the null check below skips the row.
                    if (nextVisible != null) {
                        endAnchor = nextVisible.anchors[offset];
                        beginNext = endAnchor.solverVariable;
                        endNext = null;
                        if (endAnchor.target != null) {
                            endNext = endAnchor.target.solverVariable;
                        }
                    } else {
                        endAnchor = lastVisibleWidget.anchors[offset];
                        beginNext = null;
                        if (endAnchor != null) {
                            beginNext = endAnchor.solverVariable;
                        }
                        endNext = widget1.anchors[offset + 1].solverVariable;
                    }
                    if (endAnchor != null) {
                        endMargin += endAnchor.getMargin();
                    }
                    startMargin += prevVisible.anchors[offset + 1].getMargin();
                    // Strength 8 when sum equals visibleCount and is positive, else 4.
                    int strength = isSimpleCenter ? 8 : 4;
                    if (begin != null && end != null && beginNext != null && endNext != null) {
                        system.addCentering(
                                begin,
                                end,
                                startMargin,
                                0.5f,
                                beginNext,
                                endNext,
                                endMargin,
                                strength
                        );
                    }
                }
                if (widget1.getVisibility() != 8) {
                    prevVisible = widget1;
                }
                widget1 = nextVisible;
            }

            // With several visible widgets, firstVisible's start gets a greater-than bound against
            // first's start target and lastVisible's end gets one against last's end target with a
            // negated margin, both at strength 5. With one visible widget and both targets
            // present, it is passed to addCentering at strength 5 instead.
            ConnectionAnchor startAnchor = firstVisibleWidget.anchors[offset];
            ConnectionAnchor endAnchor = first.anchors[offset].target;
            ConnectionAnchor startAnchor1 = lastVisibleWidget.anchors[offset + 1];
            ConnectionAnchor endAnchor1 = last.anchors[offset + 1].target;
            if (endAnchor != null) {
                if (firstVisibleWidget != lastVisibleWidget) {
                    system.addGreaterThan(startAnchor.solverVariable, endAnchor.solverVariable, startAnchor.getMargin(), 5);
                } else if (endAnchor1 != null) {
                    system.addCentering(
                            startAnchor.solverVariable,
                            endAnchor.solverVariable,
                            startAnchor.getMargin(),
                            0.5f,
                            startAnchor1.solverVariable,
                            endAnchor1.solverVariable,
                            startAnchor1.getMargin(),
                            5
                    );
                }
            }
            if (endAnchor1 != null && firstVisibleWidget != lastVisibleWidget) {
                system.addGreaterThan(startAnchor1.solverVariable, endAnchor1.solverVariable, -startAnchor1.getMargin(), 5);
            }

        }

        // Spread and spread-inside chains with at least two visible widgets also get a 0.5
        // addCentering over the whole visible span at strength 5, from firstVisible's start target
        // to last's end target, or lastVisible's own end target when last is lastVisible.
        if (isChainSpread || isChainSpreadInside) {
            if (firstVisibleWidget != null && firstVisibleWidget != lastVisibleWidget) {
                ConnectionAnchor startAnchor = firstVisibleWidget.anchors[offset];
                ConnectionAnchor endAnchor = lastVisibleWidget.anchors[offset + 1];

                SolverVariable start = startAnchor.target != null ? startAnchor.target.solverVariable : null;
                SolverVariable end = endAnchor.target != null ? endAnchor.target.solverVariable : null;
                if (last != lastVisibleWidget) {
                    end = last.anchors[offset + 1].target != null ? last.anchors[offset + 1].target.solverVariable : null;
                }

                if (firstVisibleWidget == lastVisibleWidget) {
                    endAnchor = firstVisibleWidget.anchors[offset + 1];
                }

                // Nothing is added unless both outer targets exist.
                if (start != null && end != null) {
                    int startMargin = startAnchor.getMargin();
                    int endMargin = lastVisibleWidget.anchors[offset + 1].getMargin();
                    system.addCentering(
                            startAnchor.solverVariable,
                            start,
                            startMargin,
                            0.5f,
                            end,
                            endAnchor.solverVariable,
                            endMargin,
                            5
                    );
                }
            }
        }

    }
}
