#!/usr/bin/env python3
"""Dev-time generator: pins the committed resource ids with res/values/public.xml.

Usage (from the project root):
    python3 build-tools/gen-public-xml.py [--res src/main/res] [R.java ...]

Without R.java arguments it reads every committed R.java under src/main/java (the app, the mall,
picselectlib and the AndroidX R classes that came with the sources). It writes
    <res>/values/public.xml  one <public type= name= id=/> per int field of every R class
                             (styleables are skipped: their arrays hold attr ids, pinned as attrs)
    <res>/values/ids.xml     one <item type="id" name=".."/> per pinned id, so that aapt v1 accepts
                             public ids that only an @+id in a layout or menu creates
The R classes share one id space: a name of one type must have the same id in every R class that
has it, and two names must not share an id (the script stops otherwise). Style fields are spelled
with '_' for '.': each is resolved against the style names that res/values defines. Names that only
the AARs define (cardview, lifecycle, savedstate) are pinned too but not written to ids.xml; a pinned
name that neither the app's res nor that list defines is reported (aapt would fail on it).
"""
import argparse
import glob
import os
import re
import sys
import xml.etree.ElementTree as ET

# Resources that the AARs define (cardview 1.0.0, lifecycle 2.3.1, savedstate 1.1.0), with their
# real names. The app's res must not define them again.
AAR_NAMES = {
    ('attr', 'cardBackgroundColor'): 'cardBackgroundColor', ('attr', 'cardCornerRadius'): 'cardCornerRadius',
    ('attr', 'cardElevation'): 'cardElevation', ('attr', 'cardMaxElevation'): 'cardMaxElevation',
    ('attr', 'cardPreventCornerOverlap'): 'cardPreventCornerOverlap',
    ('attr', 'cardUseCompatPadding'): 'cardUseCompatPadding', ('attr', 'cardViewStyle'): 'cardViewStyle',
    ('attr', 'contentPadding'): 'contentPadding', ('attr', 'contentPaddingBottom'): 'contentPaddingBottom',
    ('attr', 'contentPaddingLeft'): 'contentPaddingLeft', ('attr', 'contentPaddingRight'): 'contentPaddingRight',
    ('attr', 'contentPaddingTop'): 'contentPaddingTop',
    ('color', 'cardview_dark_background'): 'cardview_dark_background',
    ('color', 'cardview_light_background'): 'cardview_light_background',
    ('color', 'cardview_shadow_end_color'): 'cardview_shadow_end_color',
    ('color', 'cardview_shadow_start_color'): 'cardview_shadow_start_color',
    ('dimen', 'cardview_compat_inset_shadow'): 'cardview_compat_inset_shadow',
    ('dimen', 'cardview_default_elevation'): 'cardview_default_elevation',
    ('dimen', 'cardview_default_radius'): 'cardview_default_radius',
    ('style', 'Base_CardView'): 'Base.CardView', ('style', 'CardView'): 'CardView',
    ('style', 'CardView_Dark'): 'CardView.Dark', ('style', 'CardView_Light'): 'CardView.Light',
    ('id', 'view_tree_lifecycle_owner'): 'view_tree_lifecycle_owner',
    ('id', 'view_tree_saved_state_registry_owner'): 'view_tree_saved_state_registry_owner',
    ('id', 'view_tree_view_model_store_owner'): 'view_tree_view_model_store_owner',
}

FILE_TYPES = {'anim', 'animator', 'color', 'drawable', 'layout', 'menu', 'mipmap', 'raw', 'xml', 'font',
              'interpolator', 'transition'}
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'attr': 'attr',
              'bool': 'bool', 'integer': 'integer', 'array': 'array', 'string-array': 'array',
              'integer-array': 'array', 'plurals': 'plurals', 'fraction': 'fraction'}


def strip_comments(s):
    s = re.sub(r'/\*.*?\*/', '', s, flags=re.S)
    return re.sub(r'//[^\n]*', '', s)


def parse_r(path):
    """{type: {field: int}} of one R.java, in any of the committed spellings (values inline, in a
    static block, decimal or hex); styleables are left out."""
    src = strip_comments(open(path, encoding='utf-8').read())
    out = {}
    for m in re.finditer(r'class\s+(\w+)\s*\{', src):
        rtype = m.group(1)
        if rtype == 'R':
            continue
        i, depth = m.end(), 1
        while depth:
            depth += {'{': 1, '}': -1}.get(src[i], 0)
            i += 1
        if rtype == 'styleable':
            continue
        body = src[m.end():i - 1]
        fields = out.setdefault(rtype, {})
        for a in re.finditer(r'(?<![\w\[\]])(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', body):
            fields[a.group(1)] = int(a.group(2), 0)
        for a in re.finditer(r'static\s+final\s+int\s+(\w+)\s*;', body):
            if a.group(1) not in fields:
                sys.exit('%s: %s.%s has no value' % (path, rtype, a.group(1)))
    return out


def defined_names(res):
    """(type, name) pairs that the app's res defines (public.xml and ids.xml left out)."""
    names = set()
    for d in sorted(os.listdir(res)):
        full = os.path.join(res, d)
        if not os.path.isdir(full):
            continue
        base = d.split('-')[0]
        if base in FILE_TYPES:
            for f in os.listdir(full):
                names.add((base, f.split('.')[0]))
        elif base == 'values':
            for f in sorted(os.listdir(full)):
                if not f.endswith('.xml') or f in ('public.xml', 'ids.xml'):
                    continue
                root = ET.parse(os.path.join(full, f)).getroot()
                for e in root.iter():
                    n = e.get('name')
                    if not n or e is root:
                        continue
                    if e.tag in VALUE_TAGS:
                        if not n.startswith('android:'):
                            names.add((VALUE_TAGS[e.tag], n))
                    elif e.tag == 'item' and e.get('type'):
                        names.add((e.get('type'), n))
                    elif e.tag == 'declare-styleable':
                        names.add(('styleable', n))
    return names


def main():
    ap = argparse.ArgumentParser(description=__doc__.split('\n')[0])
    ap.add_argument('--res', default='src/main/res')
    ap.add_argument('rjava', nargs='*')
    a = ap.parse_args()
    rfiles = a.rjava or sorted(glob.glob('src/main/java/**/R.java', recursive=True))
    if not rfiles:
        sys.exit('no R.java given or found')

    pins = {}     # (type, field) -> id
    owner = {}    # (type, field) -> first R file
    for path in rfiles:
        for rtype, fields in parse_r(path).items():
            for field, rid in fields.items():
                key = (rtype, field)
                if key in pins and pins[key] != rid:
                    sys.exit('%s.%s is 0x%08x in %s but 0x%08x in %s' % (rtype, field, pins[key], owner[key],
                                                                         rid, path))
                pins.setdefault(key, rid)
                owner.setdefault(key, path)
    by_id = {}
    for key, rid in pins.items():
        if rid in by_id:
            sys.exit('0x%08x is both %s/%s and %s/%s' % ((rid,) + by_id[rid] + key))
        by_id[rid] = key
    type_ids = {}
    for (rtype, field), rid in pins.items():
        if rid >> 24 != 0x7f:
            sys.exit('%s/%s: 0x%08x is not an app id' % (rtype, field, rid))
        t = (rid >> 16) & 0xff
        if type_ids.setdefault(rtype, t) != t:
            sys.exit('type %s has ids of type 0x%02x and 0x%02x' % (rtype, type_ids[rtype], t))

    defined = defined_names(a.res)
    styles = {n.replace('.', '_'): n for t, n in defined if t == 'style'}
    entries, warnings = [], []
    for (rtype, field), rid in sorted(pins.items(), key=lambda kv: kv[1]):
        aar = AAR_NAMES.get((rtype, field))
        if rtype == 'style':
            name = styles.get(field) or aar or field.replace('_', '.')
        else:
            name = field
        if aar is not None:
            if (rtype, aar) in defined:
                warnings.append('%s/%s is an AAR resource and must not be defined in %s' % (rtype, aar, a.res))
        elif rtype != 'id' and (rtype, name) not in defined:
            warnings.append('%s/%s (0x%08x, %s) is pinned but %s does not define it'
                            % (rtype, name, rid, owner[(rtype, field)], a.res))
        entries.append((rtype, name, rid, aar is not None))

    values = os.path.join(a.res, 'values')
    os.makedirs(values, exist_ok=True)
    head = ('<?xml version="1.0" encoding="utf-8"?>\n'
            '<!-- Written by build-tools/gen-public-xml.py from the committed R classes:\n'
            '     %s -->\n<resources>\n' % '\n     '.join(rfiles))
    with open(os.path.join(values, 'public.xml'), 'w', encoding='utf-8') as f:
        f.write(head)
        for rtype, name, rid, _ in entries:
            f.write('    <public type="%s" name="%s" id="0x%08x" />\n' % (rtype, name, rid))
        f.write('</resources>\n')
    with open(os.path.join(values, 'ids.xml'), 'w', encoding='utf-8') as f:
        f.write(head)
        for rtype, name, rid, from_aar in entries:
            if rtype == 'id' and not from_aar:
                f.write('    <item type="id" name="%s" />\n' % name)
        f.write('</resources>\n')
    for w in warnings:
        print('warning: ' + w, file=sys.stderr)
    counts = {}
    for rtype, _, _, _ in entries:
        counts[rtype] = counts.get(rtype, 0) + 1
    print('pinned %d ids from %d R classes (%s); %d warnings'
          % (len(entries), len(rfiles), ', '.join('%s %d' % kv for kv in sorted(counts.items())), len(warnings)))


if __name__ == '__main__':
    main()
